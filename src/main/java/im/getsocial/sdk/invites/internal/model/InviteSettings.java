package im.getsocial.sdk.invites.internal.model;

import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.LocalizableTextFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The invite channels the app has on, in the order of the session answer, and the default texts
 * of its invites. Placeholders: {app}, {user}, {link}, and {key} for the link parameter of that key.
 */
public final class InviteSettings {
    private final Map<String, InviteChannel> channels = new LinkedHashMap<>();

    public InviteSettings(List<String> channelIds) {
        for (String channelId : channelIds) {
            channels.put(channelId, new InviteChannel(channelId, true));
        }
    }

    /**
     * A channel the app does not have on is given as disabled.
     */
    public InviteChannel getChannel(String channelId) {
        InviteChannel channel = channels.get(channelId);
        return channel != null ? channel : new InviteChannel(channelId, false);
    }

    public List<InviteChannel> getChannels() {
        return new ArrayList<>(channels.values());
    }

    public InviteData getDefaultContent() {
        InviteData data = new InviteData();
        data.subject = LocalizableTextFactory.create("{user} invites you to {app}");
        data.text = LocalizableTextFactory.create("Join me on {app}: {link}");
        return data;
    }
}
