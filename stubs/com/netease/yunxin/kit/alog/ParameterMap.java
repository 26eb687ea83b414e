// Stand-in for the kit's log parameter builder (not on Maven Central): "name {k=v,k=v}".
package com.netease.yunxin.kit.alog;

public class ParameterMap {
    private final String name;
    private final StringBuilder values = new StringBuilder();

    public ParameterMap(String name) {
        this.name = name;
    }

    public ParameterMap append(String key, Object value) {
        if (values.length() > 0) {
            values.append(',');
        }
        values.append(key).append('=').append(value);
        return this;
    }

    public String toValue() {
        return name + " {" + values + "}";
    }
}
