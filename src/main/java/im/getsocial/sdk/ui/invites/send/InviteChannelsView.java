/*
 * Lists the channels by their ids and sends an invite on the tapped one. When the screen opens, it
 * registers itself as the sender's listener and asks for channels. Loaded channels fill both the
 * channel list and the adapter, and errors show as a long toast. The screen passes itself as the
 * callback of each send but does nothing on complete or cancel.
 */
package im.getsocial.sdk.ui.invites.send;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The invites screen: the channels the app can send invites on; a tap sends the invite on one.
 * How a sending ended reaches the builder's callback through the sender.
 */
public class InviteChannelsView extends BaseEntityScreen implements InviteChannelsContract.NotificationPresenterBase, InviteCallback {
    private final InviteChannelsContract.BaseInviteSender sender;
    /**
     * Kept in the same order as the adapter's rows, so a row position indexes straight into this
     * list.
     */
    private final List<InviteChannel> channels = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public InviteChannelsView(InviteChannelsContract.BaseInviteSender sender) {
        this.sender = sender;
        title = config.getLocalization().invitesTitle;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contentview_invite_provider_list, parent);
        ListView list = view.findViewById(R.id.list_view_invite_providers);
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_invite, R.id.textViewInviteName);
        list.setAdapter(adapter);
        list.setOnItemClickListener((listView, row, position, id) -> sender.sendTo(channels.get(position), this));
        return view;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onOpened() {
        sender.setListener(this);
        // The listener is set before loading, so a result or error from loadChannels finds this
        // screen.
        sender.loadChannels();
    }

    @Override
    public void onChannelsLoaded(List<InviteChannel> loaded) {
        channels.clear();
        channels.addAll(loaded);
        // The adapter is made in createView, so this relies on the view having been created before
        // channels arrive.
        adapter.clear();
        for (InviteChannel channel : loaded) {
            adapter.add(channel.getChannelId());
        }
    }

    @Override
    public void onError(GetSocialError error) {
        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
    }
}
