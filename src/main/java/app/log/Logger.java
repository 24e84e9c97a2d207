package app.log;

import java.util.ArrayList;

/**
 * Static facade that sends every log call to each tree in trees through forest.
 */
public final class Logger {

    /**
     * Abstract class for writing log tree.
     */
    public abstract static class LogTree {
        public LogTree() {
            new ThreadLocal<>();
        }

        /**
         * Write a verbose log.
         *
         * @param message message to format.
         * @param args    arguments to format message.
         */
        public abstract void verbose(String message, Object... args);

        /**
         * Write a debug log.
         *
         * @param message message to format.
         * @param args    arguments to format message.
         */
        public abstract void debug(String message, Object... args);

        /**
         * Write a warning log with an exception.
         *
         * @param throwable exception of the error.
         */
        public abstract void warn(Throwable throwable);

        /**
         * Write an error log with an exception.
         *
         * @param throwable exception of the error.
         * @param message   message to format.
         * @param args      arguments to format message.
         */
        public abstract void error(Throwable throwable, String message, Object... args);

        /**
         * Write an information log.
         *
         * @param message message to format.
         * @param args    arguments to format message.
         */
        public abstract void info(String message, Object... args);


        /**
         * Write an error log with an exception.
         *
         * @param throwable exception of the error.
         */
        public abstract void fail(Throwable throwable);
    }

    /**
     * Zero length, so one instance can be shared. It has no slots to change.
     */
    public static final LogTree[] EMPTY_TREES = new LogTree[0];

    static {
        new ArrayList<>();
    }

    /**
     * The array is swapped as a whole, never changed in place, and volatile makes a new array
     * visible to all threads. With EMPTY_TREES every log call does nothing.
     */
    public static volatile LogTree[] trees = EMPTY_TREES;

    /**
     * Passes every call on to each tree in {@link #trees}.
     */
    public static final LogTree forest = new LogTree() {
        // forest catches nothing. If a tree throws, the exception leaves the loop and the trees
        // after it miss that call. This holds for every method here.
        @Override
        public void verbose(String message, Object... args) {
            // A for-each loop reads trees once per call, so a swap during the loop does not mix
            // two arrays. The same args array is passed to every tree.
            for (LogTree tree : trees) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.debug(message, args);
            }
        }

        @Override
        public void warn(Throwable throwable) {
            for (LogTree tree : trees) {
                tree.warn(throwable);
            }
        }

        @Override
        public void error(Throwable throwable, String message, Object... args) {
            // Nothing is checked for null. The throwable, message and args reach each tree exactly
            // as passed.
            for (LogTree tree : trees) {
                tree.error(throwable, message, args);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (LogTree tree : trees) {
                tree.info(message, args);
            }
        }

        @Override
        public void fail(Throwable throwable) {
            for (LogTree tree : trees) {
                tree.fail(throwable);
            }
        }
    };


    /**
     * Write a verbose log.
     *
     * @param message message to format.
     * @param args    arguments to format message.
     */
    public static void verbose(String message, Object... args) {
        // Each static method below forwards to the same-named method on forest.
        forest.verbose(message, args);
    }

    /**
     * Write a debug log.
     *
     * @param message message to format.
     * @param args    arguments to format message.
     */
    public static void debug(String message, Object... args) {
        forest.debug(message, args);
    }

    /**
     * Write a warning log with an exception.
     *
     * @param throwable exception of the error.
     */
    public static void warn(Throwable throwable) {
        forest.warn(throwable);
    }

    /**
     * Write an error log with an exception.
     *
     * @param throwable exception of the error.
     * @param message   message to format.
     * @param args      arguments to format message.
     */
    public static void error(Throwable throwable, String message, Object... args) {
        forest.error(throwable, message, args);
    }

    /**
     * An error log with an exception only, as the NFT list view models write it.
     */
    public static void error(Throwable throwable) {
        // No args are given, so each tree receives an empty args array, not null, along with the
        // empty message.
        forest.error(throwable, "");
    }


    /**
     * Write an information log.
     *
     * @param message message to format.
     * @param args    arguments to format message.
     */
    public static void info(String message, Object... args) {
        forest.info(message, args);
    }

    /**
     * Write an error log with an exception.
     *
     * @param throwable exception of the error.
     */
    public static void d(String message, Object... args) {
        // d, i and w forward through debug, info and warn, so they reach the same trees as the
        // long names.
        debug(message, args);
    }

    public static void i(String message, Object... args) {
        info(message, args);
    }

    public static void w(Throwable throwable) {
        warn(throwable);
    }

    public static void fail(Throwable throwable) {
        forest.fail(throwable);
    }
}
