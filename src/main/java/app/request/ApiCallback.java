package app.request;

import observer.ApiObserver;

/** A plain HttpClient callback: onSuccess with the data, onError with the failure. */
public abstract class ApiCallback<T> extends ApiObserver<T> {
}
