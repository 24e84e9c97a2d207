package app.channel.utils.result;

import d.b0.c.g;
import d.b0.c.l;
import d.i;

/**
 * Base of a two-case result: ResultSuccess for any data and Failure for a Throwable. The
 * constructor argument is ignored.
 */
public abstract class Result<R> {
    public Result(g g) {
    }

    public Result() {
    }

    /**
     * data may be null. Two successes are compared only by their data.
     */
    public static final class ResultSuccess<T> extends Result<T> {
        public final T data;

        public ResultSuccess(T data) {
            super(null);
            this.data = data;
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResultSuccess)) {
                return false;
            }
            final ResultSuccess<?> other = (ResultSuccess<?>) o;
            return !l.a(this.data, other.data) ? false : true;
        }

        /**
         * Null data hashes to 0, so a null-data success still has a stable hash.
         */
        @Override
        public int hashCode() {
            final T data = this.data;
            return data == null ? 0 : data.hashCode();
        }
    }

    /**
     * Failure extends the raw Result, so one Failure fits a Result of any type parameter.
     */
    public static final class Failure extends Result {
        public final Throwable throwable;

        public Failure(Throwable throwable) {
            super(null);
            l.e(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public String toString() {
            return "Error(throwable=" + this.throwable + ')';
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failure)) {
                return false;
            }
            final Failure failure = (Failure) o;
            return !l.a(this.throwable, failure.throwable) ? false : true;
        }

        /**
         * This reads throwable directly, so a Failure holding null throws here.
         */
        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }
    }

    /**
     * Each subclass declares its own toString. Any subtype other than the two cases reaches the
     * throw at the end.
     */
    @Override
    public String toString() {
        StringBuilder builder;
        if (this instanceof ResultSuccess) {
            builder = r.a.a.a.a.W("Success[data=");
            final Object data = ((ResultSuccess<?>) this).data;
            return builder.append(data).append(']').toString();
        }
        if (this instanceof Failure) {
            builder = r.a.a.a.a.W("Error[exception=");
            final Throwable throwable = ((Failure) this).throwable;
            return builder.append(throwable).append(']').toString();
        }
        throw new i();
    }
}
