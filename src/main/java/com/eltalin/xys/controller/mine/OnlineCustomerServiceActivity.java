/*
 * Runs a chat with customer service. The adapter renders a message list the activity owns, and
 * each conversation the server returns replaces that list's contents and scrolls to the end.
 * Sending passes the box's text to the request and clears the box. The screen changes only when
 * the chat-loaded callback delivers a conversation.
 */
package com.eltalin.xys.controller.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.eltalin.xys.adapter.ChatListAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.entry.IMMessage;
import com.eltalin.xys.model.CouponRequest;
import com.eltalin.xys.model.callback.ResultCallback;
import com.eltalin.xys.model.entry.ServiceChatResult;
import com.xys.xys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with customer service: the conversation so far, and a box whose message is sent and
 * answered.
 */
public class OnlineCustomerServiceActivity extends BaseActivity {

    /**
     * Owned here and shared by reference with the adapter, so it is changed in place and the
     * adapter notified, never reassigned.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    private ChatListAdapter adapter;
    private ListView listView;
    private final CouponRequest request = new CouponRequest(new ResultCallback() {
        @Override
        public void onServiceChatLoaded(ServiceChatResult result) {
            // The conversation only grows: a shorter one is the reply of an earlier request.
            if (result.getData().size() < messages.size()) {
                return;
            }
            // Each reply replaces the held messages rather than appending to them. For example, 5
            // held and 6 received leaves exactly those 6.
            messages.clear();
            messages.addAll(result.getData());
            adapter.notifyDataSetChanged();
            // Moves the list to the newest message, the last index.
            listView.setSelection(messages.size() - 1);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        customCommonActionBar("在线客服");
        listView = (ListView) findViewById(R.id.chat_list);
        adapter = new ChatListAdapter(this, messages, listView);
        listView.setAdapter(adapter);
        EditText input = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(view -> {
            request.sendServiceMessage(input.getText().toString());
            // The box is cleared as soon as the send is issued, not when the server answers.
            input.setText("");
        });
        request.requestServiceChat();
    }
}
