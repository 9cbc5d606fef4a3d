/*
 * Turns a click into one of several invitation shares, picking the branch by the action code fixed
 * at construction: a plain-text system share, two WeChat calls, or a QQ share. Each branch reads
 * the activity's registerUrl at click time, so a URL set after the handler was built is still the
 * one shared.
 */
package app.activity.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melvonex.runuser.R;
import com.melvonex.runuser.ui.activity.InvitationActivity;

import listeners.ShareUiListener;

public final class InvitationClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases, and any other value,
     * including negatives, falls to the QQ share.
     */
    public final int action;
    public final InvitationActivity activity;

    public InvitationClickHandler(InvitationActivity invitationActivity, int action) {
        this.action = action;
        this.activity = invitationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                InvitationActivity invitationActivity = this.activity;
                // Builds an ACTION_SEND text intent whose message is the invitation string
                // formatted with registerUrl; wrapping it in a chooser makes the user pick the
                // receiving app on every click.
                Intent textIntent = new Intent("android.intent.action.SEND");
                String registerUrl = invitationActivity.registerUrl;
                textIntent.putExtra("android.intent.extra.TEXT", invitationActivity.getString(R.string.invitation_share_msg, registerUrl));
                textIntent.setType("text/plain");
                invitationActivity.startActivity(Intent.createChooser(textIntent, invitationActivity.getString(R.string.share_message)));
                return;
            }
            case 1: {
                InvitationActivity invitationActivity = this.activity;
                // Passes 0 here and 1 in the next case; what the argument selects is decided
                // inside shareToWeChat.
                invitationActivity.shareToWeChat(0);
                return;
            }
            case 2: {
                InvitationActivity invitationActivity = this.activity;
                invitationActivity.shareToWeChat(1);
                return;
            }
            default: {
                InvitationActivity invitationActivity = this.activity;
                Bundle params = new Bundle();
                // req_type 1 is the QQ SDK's default share: title, summary and link.
                params.putInt("req_type", 1);
                params.putString("title", "邀你一起使用示例速递");
                params.putString("summary", "示例速递，同城快送，方便实用");
                String registerUrl = invitationActivity.registerUrl;
                // The link the QQ share opens is the same registration URL used by the text share.
                params.putString("targetUrl", registerUrl);
                params.putString("imageUrl", "https://cdn.example/invite_logo.png");
                params.putString("appName", "示例速递");
                // A new ShareUiListener is created per click and handed to the SDK to receive the
                // outcome of this share.
                invitationActivity.tencent.shareToQQ(invitationActivity, params, new ShareUiListener());
                return;
            }
        }
    }
}
