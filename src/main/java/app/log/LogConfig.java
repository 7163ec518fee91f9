/*
 * Holds logging settings built from a Builder: the Builder collects the tag, thread-info and
 * stack-trace flags, method count and offset through chained setters. build() copies those fields
 * into a new LogConfig through the Builder's static accessors. Because the values are copied,
 * changing a Builder after build() does not affect configs already built. Unset fields keep Java
 * defaults: null strings, false flags and 0 ints.
 */
package app.log;

public class LogConfig {
    public String tag;
    public boolean threadInfo;
    public boolean stackTrace;
    public String prefix;
    public int methodCount;
    public int offset;

    /**
     * Reads through the Builder's static accessors, which return the Builder's fields unchanged.
     */
    public LogConfig(Builder builder) {
        this.tag = Builder.getTag(builder);
        this.threadInfo = Builder.isThreadInfo(builder);
        this.stackTrace = Builder.isStackTrace(builder);
        this.prefix = Builder.getPrefix(builder);
        this.methodCount = Builder.getMethodCount(builder);
        this.offset = Builder.getOffset(builder);
    }

    public String getPrefix() {
        return prefix;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public int getOffset() {
        return offset;
    }

    public String getTag() {
        return tag;
    }

    public boolean isThreadInfo() {
        return threadInfo;
    }

    public boolean isStackTrace() {
        return stackTrace;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * Builder().setTag("t").setMethodCount(2).build().
     */
    public static final class Builder {
        public String tag;
        public boolean threadInfo;
        public boolean stackTrace;
        public String prefix;
        public int methodCount;
        public int offset;

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static boolean isThreadInfo(Builder builder) {
            return builder.threadInfo;
        }

        public static boolean isStackTrace(Builder builder) {
            return builder.stackTrace;
        }

        public static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        public static int getMethodCount(Builder builder) {
            return builder.methodCount;
        }

        public static int getOffset(Builder builder) {
            return builder.offset;
        }

        /**
         * Each call makes a new LogConfig, so one Builder can produce several configs, each a
         * snapshot of the values set so far.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }

        public Builder setThreadInfo(boolean threadInfo) {
            this.threadInfo = threadInfo;
            return this;
        }


        public Builder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setStackTrace(boolean stackTrace) {
            this.stackTrace = stackTrace;
            return this;
        }
    }


}
