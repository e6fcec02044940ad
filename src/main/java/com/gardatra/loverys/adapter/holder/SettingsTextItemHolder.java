/*
 * Shows one settings row as a colored title and turns a tap on that row into an app-wide event,
 * using the item last passed to bindView.
 */
package com.gardatra.loverys.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatra.data.model.settings.SettingsTextItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingsTextItemHolder extends BaseViewHolder<SettingsTextItem> implements View.OnClickListener {

    @BindView(R.id.title)
    protected TextView title;

    private SettingsTextItem data;

    public SettingsTextItemHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(SettingsTextItem data) {
        this.data = data;
        title.setText(data.getTitle());
        // The item's color is a resource id, resolved through the row's own resources.
        title.setTextColor(itemView.getResources().getColor(data.getColor()));
    }

    @Override
    public void onClick(View v) {
        // Only the "logout" action posts an event (a LogoutEvent); any other action string is
        // ignored.
        switch (data.getAction()) {
            case "logout":
                EventBus.getDefault().post(new LogoutEvent());
                break;
        }
    }
}
