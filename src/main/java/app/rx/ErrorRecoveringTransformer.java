/*
 * Attaches an error fallback to the given stream through onErrorResumeNext, supplying a new
 * ActivityConversationBinding on each apply call.
 */
package app.rx;

import app.errors.ActivityConversationBinding;
import app.stream.ActivityMyAuthenticationBinding;
import app.stream.PostsClickListener;
import app.stream.StreamTransformer;

public class ErrorRecoveringTransformer<T> implements StreamTransformer<T, T> {

    @Override
    public PostsClickListener<T> apply(ActivityMyAuthenticationBinding<T> client) {
        return client.onErrorResumeNext(new ActivityConversationBinding());
    }
}
