// Stand-in for the IM SDK's keyword match type: any keyword (OR) or every keyword (ADD).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMSearchKeywordMathType {
    V2NIM_SEARCH_KEYWORD_MATH_TYPE_OR,
    V2NIM_SEARCH_KEYWORD_MATH_TYPE_ADD
}
