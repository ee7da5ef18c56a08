/*
 * Bridges a push-based observable stream into a flow source. Each subscriber gets its own
 * ForwardingSubscriber, which subscribes upstream and passes itself downstream as the
 * subscription. It relays every signal unchanged and turns cancel into disposing the upstream.
 * Values arrive whatever demand the subscriber signals.
 */
package app.rx2;

import disposables.Disposable;

import flow.FlowSubscriber;
import flow.FlowSubscription;

import stream.FlowSource;
import stream.ObservableStream;
import stream.StreamObserver;

/**
 * Exposes an observable stream as a flow source; downstream requests are ignored.
 *
 * @param <T> the value type to publish
 */
public final class SubscribingOperator<T> extends FlowSource<T> {

    public final ObservableStream<T> source;

    public SubscribingOperator(ObservableStream<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> subscriber) {
        // A new forwarder is created for every subscriber, so subscribers share no state.
        source.subscribe(new ForwardingSubscriber<T>(subscriber));
    }

    public static final class ForwardingSubscriber<T> implements StreamObserver<T>, FlowSubscription {

        public final FlowSubscriber<? super T> downstream;

        public Disposable subscription;

        public ForwardingSubscriber(FlowSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable subscription) {
            // Stored before handing itself downstream, so a cancel made inside
            // downstream.onSubscribe can dispose the upstream.
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void cancel() {
            // Cancelling disposes the upstream subscription received in onSubscribe.
            subscription.dispose();
        }

        @Override
        public void request(long n) {
            // no backpressure: values are pushed as they arrive
        }
    }
}
