package app.channel.utils;

/**
 * Supplies the app's distribution channel, sent with every API request.
 */
public interface ChannelHelper {
    String getChannel();

    /**
     * Only forwards to getChannel(), so implementers override getChannel instead.
     */
    default String channel() {
        return getChannel();
    }
}
