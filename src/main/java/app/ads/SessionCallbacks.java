/*
 * Adapts ListenerBase events to the collaborators supplied at construction. Most callbacks call
 * into one or two of them, and several do nothing. Error codes and warnings become AdErrorInfo
 * values posted to the event queue through sendEvent. Stop and first-event notices go through the
 * state machine under its lock, with stopNotified recording that its listeners were already told
 * to stop. Subclasses can override the non-final callbacks.
 */
package app.ads;

import app.ads.client.AdErrorInfo;
import app.media.PlaybackController;

public class SessionCallbacks extends ListenerBase {
    public final KeyValueLogger logger;
    public final Reporter reporter;
    public final PrimaryHandler primaryHandler;
    public final DataSink dataSink;
    public final SessionTimer timer;
    public final Tracker tracker;
    public final CountingListener counter;
    public final EventQueue eventQueue;
    public final Heartbeat heartbeat;
    public final StateMachine stateMachine;

    public SessionCallbacks(PrimaryHandler primaryHandler, DataSink dataSink, Reporter reporter, SessionTimer timer, Tracker tracker, KeyValueLogger logger, CountingListener counter, StateMachine stateMachine, Heartbeat heartbeat, EventQueue eventQueue) {
        this.primaryHandler = primaryHandler;
        this.dataSink = dataSink;
        this.reporter = reporter;
        this.timer = timer;
        this.tracker = tracker;
        this.logger = logger;
        this.counter = counter;
        this.stateMachine = stateMachine;
        this.heartbeat = heartbeat;
        this.eventQueue = eventQueue;
    }

    @Override
    public void onPacket(Packet packet) {
    }

    @Override
    public final void onReady() {
        // Each state machine listener is cast to PlaybackController.Listener and told it is ready,
        // so a listener of another type throws ClassCastException.
        this.stateMachine.forEachListener(listener -> ((PlaybackController.Listener) listener).onReady());
    }

    @Override
    public void onStatus(StatusInfo status) {
    }

    @Override
    @Deprecated
    public final void onErrorCode(int code) {
        // Wraps the bare code, whereas onWarning fixes the code at 0 and carries the message.
        sendEvent(new AdErrorInfo(code, "", "undefined", null, null));
    }

    @Override
    public final void sendEvent(AdErrorInfo event) {
        // onErrorCode and onWarning both post through here, using ErrorEvents.create with the
        // fixed first argument 8.
        this.eventQueue.post(ErrorEvents.create(8, event));
    }

    @Override
    public final void onPreparedEvent(AdErrorInfo event) {
    }

    @Override
    public void onStop() {
        StateMachine stateMachine = this.stateMachine;
        // Holding the state machine's lock makes the dispatch and the flag update atomic with
        // respect to onFirstEvent, which checks the flag under the same lock.
        synchronized (stateMachine) {
            stateMachine.forEachListener(StopAction.INSTANCE);
            stateMachine.stopNotified = true;
        }
    }

    @Override
    public final void onWarning(String message) {
        sendEvent(new AdErrorInfo(0, message, "undefined", null, null));
    }

    @Override
    public final void recordKeyValue(String key, String value) {
        this.logger.log(key, value);
    }

    @Override
    public final void releaseResources() {
        this.primaryHandler.handle();
        this.dataSink.flush();
    }

    @Override
    public final void onDestroy() {
        this.counter.notifyCode(4);
    }

    @Override
    public final void onWarningCode(int code, String message) {
    }

    @Override
    public final void release() {
        this.timer.mark();
    }

    @Override
    public void close() {
        this.reporter.report();
        this.heartbeat.beat();
    }

    @Override
    public final void refresh() {
        this.tracker.track();
    }

    @Override
    public void onIdle() {
        this.stateMachine.forEachListener(IdleAction.INSTANCE);
    }

    @Override
    public final void onFinish() {
        this.counter.notifyFinish();
        this.heartbeat.forEachListener(FinishAction.INSTANCE);
    }

    @Override
    public void onTick() {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onFirstEvent() {
        StateMachine stateMachine = this.stateMachine;
        synchronized (stateMachine) {
            // Makes sure listeners get a stop before the first event, sending one only if onStop
            // or an earlier call has not already done so. For example, two onFirstEvent calls with
            // no onStop send one stop and two first-event notices.
            if (!stateMachine.stopNotified) {
                stateMachine.forEachListener(StopAction.INSTANCE);
                stateMachine.stopNotified = true;
            }
            stateMachine.forEachListener(FirstEventAction.INSTANCE);
        }
    }

    @Override
    public final void onConfig(ConfigEntry entry, String value) {
    }
}
