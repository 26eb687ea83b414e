// Stand-in for the IM SDK's message search parameters and their builder.
package com.netease.nimlib.sdk.v2.message.params;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMSearchKeywordMathType;

import java.util.List;

public class V2NIMMessageSearchExParams {
    private final String conversationId;
    private final List<String> keywordList;
    private final V2NIMSearchKeywordMathType keywordMatchType;
    private final List<String> senderAccountIds;
    private final List<V2NIMMessageType> messageTypes;
    private final List<Integer> messageSubtypes;
    private final long searchStartTime;
    private final long searchTimePeriod;
    private final int limit;
    private final int direction;
    private final int strategy;
    private final String pageToken;

    private V2NIMMessageSearchExParams(V2NIMMessageSearchExParamsBuilder builder) {
        conversationId = builder.conversationId;
        keywordList = builder.keywordList;
        keywordMatchType = builder.keywordMatchType;
        senderAccountIds = builder.senderAccountIds;
        messageTypes = builder.messageTypes;
        messageSubtypes = builder.messageSubtypes;
        searchStartTime = builder.searchStartTime;
        searchTimePeriod = builder.searchTimePeriod;
        limit = builder.limit;
        direction = builder.direction;
        strategy = builder.strategy;
        pageToken = builder.pageToken;
    }

    public String getConversationId() {
        return conversationId;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public V2NIMSearchKeywordMathType getKeywordMatchType() {
        return keywordMatchType;
    }

    public List<String> getSenderAccountIds() {
        return senderAccountIds;
    }

    public List<V2NIMMessageType> getMessageTypes() {
        return messageTypes;
    }

    public List<Integer> getMessageSubtypes() {
        return messageSubtypes;
    }

    public long getSearchStartTime() {
        return searchStartTime;
    }

    public long getSearchTimePeriod() {
        return searchTimePeriod;
    }

    public int getLimit() {
        return limit;
    }

    public int getDirection() {
        return direction;
    }

    public int getStrategy() {
        return strategy;
    }

    public String getPageToken() {
        return pageToken;
    }

    public static class V2NIMMessageSearchExParamsBuilder {
        private String conversationId;
        private List<String> keywordList;
        private V2NIMSearchKeywordMathType keywordMatchType;
        private List<String> senderAccountIds;
        private List<V2NIMMessageType> messageTypes;
        private List<Integer> messageSubtypes;
        private long searchStartTime;
        private long searchTimePeriod;
        private int limit;
        private int direction;
        private int strategy;
        private String pageToken;

        public static V2NIMMessageSearchExParamsBuilder builder() {
            return new V2NIMMessageSearchExParamsBuilder();
        }

        public V2NIMMessageSearchExParamsBuilder withConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withKeywordList(List<String> keywordList) {
            this.keywordList = keywordList;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withKeywordMatchType(V2NIMSearchKeywordMathType keywordMatchType) {
            this.keywordMatchType = keywordMatchType;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withSenderAccountIds(List<String> senderAccountIds) {
            this.senderAccountIds = senderAccountIds;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withMessageTypes(List<V2NIMMessageType> messageTypes) {
            this.messageTypes = messageTypes;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withMessageSubtypes(List<Integer> messageSubtypes) {
            this.messageSubtypes = messageSubtypes;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withSearchStartTime(long searchStartTime) {
            this.searchStartTime = searchStartTime;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withSearchTimePeriod(long searchTimePeriod) {
            this.searchTimePeriod = searchTimePeriod;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withSearchDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withSearchStrategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public V2NIMMessageSearchExParamsBuilder withPageToken(String pageToken) {
            this.pageToken = pageToken;
            return this;
        }

        public V2NIMMessageSearchExParams build() {
            return new V2NIMMessageSearchExParams(this);
        }
    }
}
