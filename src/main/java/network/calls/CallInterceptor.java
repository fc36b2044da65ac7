package network.calls;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sdk.network.CallRecord;
import sdk.network.EventLogger;

/** A network interceptor that, when {@code recording}, hands a record of each exchange to {@link CallManager}'s logger. */
public class CallInterceptor implements Interceptor {
    public final boolean recording;

    public CallInterceptor(boolean recording) {
        this.recording = recording;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        EventLogger logger = CallManager.logger;
        Request request = chain.request();
        if (!recording || logger == null) {
            return chain.proceed(request);
        }
        CallRecord report = new CallRecord();
        CallRecord.Batch batch = new CallRecord.Batch();
        CallRecord.Connection connection = new CallRecord.Connection();
        CallRecord.Sample sample = new CallRecord.Sample();
        batch.connections.add(connection);
        batch.samples.add(sample);
        report.batches.add(batch);
        report.rawUrl = request.url();
        report.url = request.url();
        Connection used = chain.connection();
        if (used != null) {
            connection.address = used.route().socketAddress();
            report.state = String.valueOf(used.protocol());
            batch.type = (byte) used.protocol().ordinal();
        }
        RequestBody body = request.body();
        connection.sent = body == null ? 0 : body.contentLength();
        sample.bytesOut = connection.sent;
        sample.requests = 1;
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            report.statusCode = response.code();
            report.url = response.request().url();
            ResponseBody responseBody = response.body();
            connection.received = responseBody == null ? 0 : responseBody.contentLength();
            sample.bytesIn = connection.received;
            return response;
        } catch (IOException e) {
            report.exception = e;
            sample.errors = 1;
            throw e;
        } finally {
            report.duration = System.currentTimeMillis() - start;
            sample.time = report.duration;
            batch.bytes = connection.sent + connection.received;
            report.canceled = chain.call().isCanceled();
            logger.onLog(report);
        }
    }
}
