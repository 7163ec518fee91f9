/*
 * Immutable event built through its Builder. The Builder's setters chain, and create() copies the
 * current code, payload reference and flag into final fields, so changing the builder afterwards
 * does not alter events already created.
 */
package com.rallabex.core.entity;

/**
 * Event posted on the EventBus: a code that tells receivers apart, an optional payload and an
 * optional flag.
 */
public class MessageEvent {

    private final int code;
    private final Object event;
    private final String flag;

    private MessageEvent(Builder builder) {
        this.code = builder.code;
        this.event = builder.event;
        this.flag = builder.flag;
    }

    public int getCode() {
        return code;
    }

    public Object getEvent() {
        return event;
    }

    public String getFlag() {
        return flag;
    }

    public static class Builder {
        /**
         * Stays 0 if setCode is never called, just as event and flag stay null.
         */
        private int code;
        private Object event;
        private String flag;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setEvent(Object event) {
            this.event = event;
            return this;
        }

        public Builder setFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public MessageEvent create() {
            return new MessageEvent(this);
        }
    }
}
