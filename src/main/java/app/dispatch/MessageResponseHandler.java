/*
 * Captures an owner and a boolean flag and forwards both to static helpers for three callback
 * interfaces. The owner's expected type depends on the callback: SelectionParameters for
 * createSelection, a session object for transform, and another object for onResponse. The two
 * constructors differ only in parameter order, and the first one accepts only a session.
 */
package app.dispatch;

import collect.BuiltFixedList;
import collect.FixedList;
import collect.FixedListBuilder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import media.FormatGroup;

public final class MessageResponseHandler implements TrackInfoFactory, com.netease.nimlib.net.a.d.b_2.a_2,
        com.netease.nimlib.util.CollectionUtil.Converter {

    public final Object owner;
    public final boolean flag;

    public MessageResponseHandler(boolean flag, com.netease.nimlib.session.b.e session) {
        this.flag = flag;
        this.owner = session;
    }

    public MessageResponseHandler(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void onResponse(String msgId, int offlineEnabled, Throwable error) {
        com.netease.nimlib.abtest.c.f((com.netease.nimlib.abtest.c) owner, flag, msgId, offlineEnabled, error);
    }

    @Override
    public BuiltFixedList createSelection(int rendererIndex, FormatGroup trackGroups, int[] formatSupport) {
        FixedListBuilder builder = FixedList.builder();
        int trackIndex = 0;
        while (true) {
            if (trackIndex < trackGroups.length) {
                int support = formatSupport[trackIndex];
                builder.add(new AudioTrackInfo(rendererIndex, trackGroups, trackIndex, (SelectionParameters) owner, support, flag));
                ++trackIndex;
                continue;
            }
            return builder.build();
        }
    }

    @Override
    public Object transform(Object input) {
        return com.netease.nimlib.session.b.d_2.f(flag, (com.netease.nimlib.session.b.e) owner, (IMMessage) input);
    }
}
