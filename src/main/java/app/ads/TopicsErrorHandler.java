/*
 * Turns a failed topics request into a normal result: the error is reported with the handler's
 * label, and a completed future holding a response with an empty topic collection is returned.
 */
package app.ads;

import app.concurrent.FutureValue;
import app.runtime.RuntimeServices;
import app.topics.TopicsResponse;

public final class TopicsErrorHandler implements FailureMapper {
   public static final TopicsErrorHandler INSTANCE = new TopicsErrorHandler();

   @Override
   public final FutureValue handleError(Object input) {
      Throwable error = (Throwable)input;
      RuntimeServices.instance.exceptionReporter.report(error, "GetTopicsApiWithRecordObservationActionHandler");
      TopicCollection topics = TopicCollection.EMPTY;
      return FutureFactory.immediate(new TopicsResponse(topics));
   }
}
