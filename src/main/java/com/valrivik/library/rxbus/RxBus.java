package com.valrivik.library.rxbus;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * A process-wide, hot event bus. Events are delivered only to subscribers that are already
 * subscribed when they are posted (no replay, no sticky events), synchronously on the posting
 * thread, and only to the subscribers of the event's type.
 */
public class RxBus {

    private static volatile RxBus sInstance;

    /**
     * Serialized, so posting from several threads (pen SDK callbacks, the JS bridge) is safe. A
     * subscriber whose handler throws is cancelled on its own; the processor never terminates, so
     * the other subscribers keep receiving events.
     */
    private final FlowableProcessor<Object> mBus;

    private RxBus() {
        mBus = PublishProcessor.create().toSerialized();
    }

    public static RxBus get() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /**
     * Posts an event: the object itself is the event, so a String arrives at
     * toFlowable(String.class).
     */
    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Posts a tagged event: wraps code and obj in an {@link RxEvent}, which arrives at
     * toFlowable(RxBus.RxEvent.class). obj may be null.
     */
    public void post(String code, Object obj) {
        mBus.onNext(new RxEvent(code, obj));
    }

    /**
     * The events of type eventType, as a Flowable.
     * <p/>
     * The buffer keeps events for subscribers that observe on another thread and fall behind, so
     * they never get a MissingBackpressureException.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return mBus.ofType(eventType).onBackpressureBuffer();
    }

    /**
     * 带标识的事件
     */
    public static class RxEvent {
        public String code;
        public Object obj;

        public RxEvent(String code, Object obj) {
            this.code = code;
            this.obj = obj;
        }
    }
}
