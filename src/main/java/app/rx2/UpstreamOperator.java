package app.rx2;

import checks.Preconditions;

import stream.FlowSource;

/**
 * Base class for operators that wrap an upstream flow source.
 *
 * @param <T> the upstream source value type
 * @param <R> the result value type
 */
public abstract class UpstreamOperator<T, R> extends FlowSource<R> {

    public final FlowSource<T> source;

    public UpstreamOperator(FlowSource<T> source) {
        this.source = Preconditions.requireNonNull(source, "source is null");
    }

}
