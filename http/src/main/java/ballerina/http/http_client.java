/*
 * Builds the client behind an endpoint as a resumable function. It makes an HttpClient and runs
 * its __init. Only when the config map has a retryConfig entry does it also make a RetryClient,
 * whose __init receives that HttpClient. Either __init can yield the strand. The function then
 * saves its locals and state in a createClientFrame, and the next call on the strand restores them
 * and repeats that __init.
 */
package ballerina.http;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.values.ChannelDetails;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class http_client {

    /**
     * Returns a new HttpClient for url and config, wrapped in a RetryClient when the config has a
     * retryConfig.
     */
    public static Object createClient(Strand strand, String url, boolean urlProvided, MapValue config,
            boolean configProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue httpClient = null;
        ObjectValue retryClient = null;
        int state = 0;
        // A positive resumeIndex means this call is resuming. It pops the top frame, which must be
        // a createClientFrame or the cast throws, and restores the parameters, both objects and
        // the state.
        if (strand.resumeIndex > 0) {
            createClientFrame frame = (createClientFrame) strand.frames[--strand.resumeIndex];
            url = frame._1;
            urlProvided = frame._syn0;
            config = frame._2;
            configProvided = frame._syn1;
            httpClient = frame._3;
            retryClient = frame._4;
            state = frame.state;
        }
        Object result = null;
        switch (state) {
            case 0:
                // The HttpClient is made only in case 0, so a resume at state 1 reruns __init on
                // the saved object instead of creating another.
                httpClient = new HttpClient((BObjectType) ___init.$type$HttpClient);
            case 1:
                state = 1;
                httpClient.call(strand, "__init", new Object[] {url, true, config, true});
                if (strand.isYielded()) {
                    break;
                }
                // A config without retryConfig returns the bare HttpClient here, so no frame is
                // pushed and result is never set.
                if (config.get("retryConfig") == null) {
                    return httpClient;
                }
                retryClient = new RetryClient((BObjectType) ___init.$type$RetryClient);
            case 2:
            case 3:
                state = 3;
                retryClient.call(strand, "__init", new Object[] {url, true, config, true, httpClient, true});
                if (strand.isYielded()) {
                    break;
                }
                result = retryClient;
            case 4:
            case 5:
                return result;
            default:
                break;
        }
        createClientFrame frame = new createClientFrame();
        frame._0 = result;
        frame._1 = url;
        frame._syn0 = urlProvided;
        frame._2 = config;
        frame._syn1 = configProvided;
        frame._3 = httpClient;
        frame._4 = retryClient;
        frame.state = state;
        // Frames form a stack: this one goes above any the yielding callee pushed, so on resume it
        // is popped first and the repeated call then finds its own.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
