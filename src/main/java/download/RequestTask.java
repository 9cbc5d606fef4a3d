/*
 * Runs one GET request on a worker thread, records the outcome in a shared result object and then
 * counts down a latch. The cancel check and the publishing of the new call happen together under
 * the holder's lock, so the holder already has the call before it executes.
 */
package download;

import h5.I_2;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class RequestTask implements Runnable {
    public final RequestBuilder factory;
    public final String method;
    public final CallHolder holder;
    public final CountDownLatch latch;
    public final G1.e_2 result;
    public RequestTask(RequestBuilder requestBuilder, CallHolder callHolder, G1.e_2 downloadResult, CountDownLatch countDownLatch) {
        this.factory = requestBuilder;
        this.holder = callHolder;
        this.result = downloadResult;
        this.latch = countDownLatch;
        this.method = "GET";
    }
    @Override // java.lang.Runnable
    public final void run() {
        l5.j_2 call;

        RequestBuilder requestBuilder = this.factory;
        CallHolder callHolder = this.holder;
        G1.e_2 downloadResult = this.result;
        CountDownLatch countDownLatch = this.latch;
        String method = this.method;
        synchronized (callHolder) {
            // A task canceled before it starts records code 2 and releases the latch without
            // creating a call.
            if (callHolder.canceled) {
                downloadResult.a = 2;
                downloadResult.c = null;
                countDownLatch.countDown();
                return;
            }
            call = requestBuilder.createCall(method);
            callHolder.call = call;
        }
        try {
            // The call executes outside the lock. Success records code 3 with the response,
            // failures take errorCode's mapping, and the finally block releases the latch in both
            // cases.
            I_2 response = call.e();
            downloadResult.a = 3;
            downloadResult.b = response;
            callHolder.done = true;
        } catch (IOException e) {
            downloadResult.a = RequestBuilder.errorCode(e);
            downloadResult.c = e;
        } finally {
            countDownLatch.countDown();
        }
    }
}
