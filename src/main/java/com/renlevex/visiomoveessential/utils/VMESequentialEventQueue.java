package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgSurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * This class helps to queue events one after another on a {@link VgSurfaceView}.
 */

public class VMESequentialEventQueue {
    /**
     * Events finally run on this view's thread through its queueEvent, not on the queue's worker
     * thread.
     */
    private VgSurfaceView eventHandler;
    private QueueRunnable queueRunnable;

    /**
     * Default constructor.
     * @param handler is the {@link android.view.SurfaceView} to send the events.
     */
    public VMESequentialEventQueue(VgSurfaceView handler) {
        this.eventHandler = handler;
        queueRunnable = new QueueRunnable();
    }

    /**
     * This enqueues the {@code event}; it is run once everything queued before it was processed.
     * @param event The event you want to be queued, it will be fired at some point. Null events are ignored.
     */
    public void queueEvent(Runnable event) {
        if (event != null) {
            // This is the same monitor as eventsRemainingOrStop. An event added here is either
            // seen by the running worker, or running is already false and a new worker starts.
            synchronized (queueRunnable) {
                queueRunnable.enqueueEvent(event);

                createAndStartWorkingThreadIfNecessary();
            }
        }
    }

    private void createAndStartWorkingThreadIfNecessary() {
        if (!queueRunnable.running) {
            queueRunnable.running = true;
            // At most one worker thread exists at a time, so events run in the order they were
            // queued. The thread ends once the queue is empty.
            new Thread(queueRunnable).start();
        }
    }

    /**
     * This is a {@link Runnable} running all the events of the queue.
     */
    class QueueRunnable implements Runnable {
        // A synchronized list, as events are added and removed from different threads.
        private List<Runnable> events = Collections.synchronizedList(new ArrayList<Runnable>());
        // Whether a worker thread is processing the events; guarded by this runnable.
        private boolean running;

        @Override
        public void run() {
            dequeueAndRunEvents();
        }

        public void enqueueEvent(Runnable event) {
            events.add(event);
        }

        private void dequeueAndRunEvents() {
            // Each event waits until the previous one has finished on the view's thread.
            while (eventsRemainingOrStop()) {
                dequeueAndRunEvent();
            }
        }

        private synchronized boolean eventsRemainingOrStop() {
            if (eventsRemaining()) {
                return true;
            }
            running = false;
            return false;
        }

        private void dequeueAndRunEvent() {
            final Runnable event = dequeueEvent();
            runEvent(event);
        }

        private Runnable dequeueEvent() {
            // Only the single worker removes events, so the list is not emptied between the check
            // and the removal.
            return eventsRemaining() ? events.remove(0) : null;
        }

        private void runEvent(final Runnable event) {
            // Waiting until the event is done.
            CountDownLatch latch = new CountDownLatch(1);
            WorkerRunnable worker = new WorkerRunnable(event, latch);
            eventHandler.queueEvent(worker);
            try {
                // If interrupted, the worker stops waiting and moves on to the next event.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        private boolean eventsRemaining() {
            return !events.isEmpty();
        }
    }

    /**
     * This is a {@link Runnable} helping to run events and be notified when an event was runned.
     */
    class WorkerRunnable implements Runnable {
        private final Runnable event;
        private final CountDownLatch doneSignal;

        /**
         * The default constructor.
         * @param event the event to fire.
         * @param doneSignal the countdownlatch to call when event is done.
         */
        WorkerRunnable(Runnable event, CountDownLatch doneSignal) {
            this.doneSignal = doneSignal;
            this.event = event;
        }

        @Override
        public void run() {
            if (this.event != null) {
                this.event.run();
            }

            if (this.doneSignal != null) {
                this.doneSignal.countDown();
            }
        }
    }
}
