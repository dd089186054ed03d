/*
 * Lists voicers, plays their sample clips, and places VoIP calls to them, handling the steps
 * around a call. The list has two adapters over one shared voicers list, and the tab and filter
 * choices are sent with each reload, which refills that list in place. A call sets callee and
 * connected, shows the call panel and hands this activity to VoipClient as listener. onConnected
 * and onEnded then drive the panel and, after a connected call, the rating dialog. onResume
 * fetches the newest rating the signed-in user received, and the record button toggles an
 * AudioRecorder.
 */
package com.eltalin.xys.controller.voicer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.eltalin.xys.AudioRecorder;
import com.eltalin.xys.adapter.ActionListAdapter;
import com.eltalin.xys.adapter.FamousVoicerAdapter;
import com.eltalin.xys.adapter.VoicerListAdapter;
import com.eltalin.xys.controller.base.BaseActivity;
import com.eltalin.xys.controller.dialog.AkiraPhoneDialog;
import com.eltalin.xys.controller.dialog.BaseDialogFragment;
import com.eltalin.xys.controller.dialog.ConfirmActionListener;
import com.eltalin.xys.controller.dialog.EvaluateCallDialog;
import com.eltalin.xys.controller.dialog.EvaluateResultDialog;
import com.eltalin.xys.controller.dialog.FamousVoicerApplyDialog;
import com.eltalin.xys.controller.dialog.HighQualityCallDialog;
import com.eltalin.xys.controller.dialog.VoicerFilterDialog;
import com.eltalin.xys.controller.dialog.VoicerFilterDialog.VoicerFilterOption;
import com.eltalin.xys.manager.user.LoginChecker;
import com.eltalin.xys.model.BaseModel;
import com.eltalin.xys.model.entry.CallEvaluationResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.model.entry.VoicerListData;
import com.eltalin.xys.model.entry.VoicerListResult;
import com.eltalin.xys.net.RequestManager;
import com.eltalin.xys.util.ToastUtil;
import com.xys.xys.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ApiClient;
import app.image.ImageLoader;
import voip.VoipClient;

/**
 * The voice screen: the voicers (all, or the famous ones) with a filter, a voicer's clip played, a
 * call through the VoIP service (high quality, flowers, a rating when it ends), the newest rating
 * the signed-in voicer has received, the famous-voicer application, and the user's own voice clip
 * recorded to a file.
 */
public class VoipActivity extends BaseActivity implements ActionListAdapter.ItemActionListener,
        View.OnClickListener, VoipClient.CallListener {

    /**
     * Indexed by star count minus one: 1 star picks the first text and 3 stars the last. Its
     * length also sets how many star views the received-rating dialog updates.
     */
    private static final String[] RATING_TEXTS = {"不是我的菜", "挺满意的,是我喜欢的类型", "非常满意,这次通话太棒了"};

    /**
     * Shared by both adapters, so reloads change it in place.
     */
    private final List<VoicerListData> voicers = new ArrayList<>();
    /**
     * Each option is sent on every load under its key with its current selection. The filter
     * dialog receives this same list, and its confirm reloads with whatever each option then
     * holds.
     */
    private final List<VoicerFilterOption> filterOptions = Arrays.asList(
            new VoicerFilterOption("性别", "gender", "不限,男,女"),
            new VoicerFilterOption("年龄", "age", "不限,22岁以下,23-28岁,29岁以上"));
    private final VoipClient voipClient = new VoipClient();
    private ActionListAdapter allAdapter, famousAdapter;
    private ListView listView;
    /**
     * Which tab is active; it picks the attached adapter and is sent as 1 or 0 with each load.
     */
    private boolean famous;
    private View callPanel;
    private TextView callState, recordButton;
    /** The voicer of the call shown, and whether it has connected. */
    private VoicerListData callee;
    private boolean connected;
    /**
     * Non-null only while a clip is preparing or playing; stopPlaying releases it and clears it.
     */
    private MediaPlayer player;
    /**
     * The blink view of the row being played, hidden again by stopPlaying.
     */
    private View playingBlink;
    /**
     * Non-null only while recording, so it also serves as the record button's toggle state.
     */
    private AudioRecorder recorder;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VoipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voip);
        customCommonActionBar("语音");
        allAdapter = new VoicerListAdapter(this, voicers);
        famousAdapter = new FamousVoicerAdapter(this, voicers);
        allAdapter.setListener(this);
        famousAdapter.setListener(this);
        listView = (ListView) findViewById(R.id.voip_list);
        listView.setAdapter(allAdapter);
        callPanel = findViewById(R.id.voip_call_panel);
        callState = (TextView) findViewById(R.id.voip_call_state);
        recordButton = (TextView) findViewById(R.id.voip_record);
        // Every button shares this activity as its click handler, and onClick dispatches by view
        // id.
        for (int id : new int[]{R.id.voip_tab_all, R.id.voip_tab_famous, R.id.voip_filter, R.id.voip_call_hq,
                R.id.voip_call_flower, R.id.voip_call_hangup, R.id.voip_apply, R.id.voip_record}) {
            findViewById(id).setOnClickListener(this);
        }
        loadVoicers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginChecker.getInstance().isLogin()) {
            // Runs on every resume, so a rating received while away shows on return. The dialog
            // appears only when the server returns one.
            request(BaseModel.api("callEvaluation"), CallEvaluationResult.class, this::showEvaluationReceived);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and stops an unfinished recording so neither outlives the screen.
        stopPlaying();
        if (recorder != null) {
            recorder.stop();
        }
        super.onDestroy();
    }

    /** Sends the request; a refused one shows the server's message instead. */
    private static <T extends StatusResult> void request(ApiClient api, Class<T> type, Response.Listener<T> onDone) {
        RequestManager.getInstance().request(api, type, BaseModel.checked(false, onDone));
    }

    private void loadVoicers() {
        // Always asks for the first page of 30, with famous sent as 1 or 0 for the active tab.
        ApiClient api = BaseModel.api("voicerList").put("famous", famous ? 1 : 0).put("page", 1).put("size", 30);
        for (VoicerFilterOption option : filterOptions) {
            api.put(option.getKey(), option.getSelected());
        }
        request(api, VoicerListResult.class, result -> {
            // Refilled in place because both adapters hold this list. The attached adapter is
            // notified, and the other reads the new rows when it is next set.
            voicers.clear();
            voicers.addAll(result.getData());
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voip_tab_all:
            case R.id.voip_tab_famous:
                // Both tabs share one case: the clicked id decides the tab, and the list reloads
                // for it.
                famous = v.getId() == R.id.voip_tab_famous;
                listView.setAdapter(famous ? famousAdapter : allAdapter);
                loadVoicers();
                break;
            case R.id.voip_filter:
                // show returns the dialog instance, which is cast to reach setOptions.
                VoicerFilterDialog filter = (VoicerFilterDialog) BaseDialogFragment.show(this, VoicerFilterDialog.class);
                filter.setOptions(filterOptions);
                filter.setActionListener(new ConfirmActionListener() {
                    @Override
                    public void confirm(String... str) {
                        loadVoicers();
                    }
                });
                break;
            case R.id.voip_call_hq:
                BaseDialogFragment quality = BaseDialogFragment.show(this, HighQualityCallDialog.class);
                // The key selects the dialog's text view, whose prompt is replaced.
                quality.setTextCallback(texts -> texts.get(HighQualityCallDialog.HIGH_QUALITY_CALL_KEY).setText("切换为高清通话？"));
                quality.setActionListener(new ConfirmActionListener() {
                    @Override
                    public void confirm(String... str) {
                        // Only the client's flag and the state text change here; the call itself
                        // goes on.
                        voipClient.setHighQuality(true);
                        showCallState();
                    }
                });
                break;
            case R.id.voip_call_flower:
                // The voicer id is read when the dialog opens, so a later call that changes callee
                // does not redirect the flowers.
                final int voicerId = callee.getUid();
                BaseDialogFragment.show(this, AkiraPhoneDialog.class).setActionListener(new ConfirmActionListener() {
                    @Override
                    public void confirm(String... number) {
                        // number[0] is the first value the dialog confirms with, and it is sent as
                        // the number parameter.
                        request(BaseModel.api("sendFlower").put("voicerId", voicerId).put("number", number[0]),
                                StatusResult.class, result -> ToastUtil.show(result.getContent()));
                    }
                });
                break;
            case R.id.voip_call_hangup:
                // The panel is not hidden here; only onEnded hides it.
                voipClient.hangUp();
                break;
            case R.id.voip_apply:
                if (LoginChecker.getInstance().checkLogin(this)) {
                    // The request is sent only when checkLogin returns true. The application
                    // dialog appears only after the server accepts the request.
                    request(BaseModel.api("famousApply"), StatusResult.class,
                            result -> BaseDialogFragment.show(this, FamousVoicerApplyDialog.class));
                }
                break;
            case R.id.voip_record:
                record();
                break;
        }
    }

    /** Starts recording the user's voice clip, or stops it and keeps the file. */
    private void record() {
        // A non-null recorder means recording is in progress, so this tap stops it.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
            recordButton.setText("录制语音");
            ToastUtil.show("语音已保存");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // This tap does not start recording; a later tap, with the permission granted, does.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        } else {
            try {
                // Each recording uses the same file name in the app's files directory.
                recorder = new AudioRecorder(new File(getFilesDir(), "voice.wav"));
                recorder.start();
                recordButton.setText("停止录制");
            } catch (IOException e) {
                // Cleared so the next tap tries to start again instead of stopping.
                recorder = null;
                ToastUtil.show("无法录音");
            }
        }
    }

    @Override
    public void onPlayClick(int index) {
        // Only one clip plays at a time: any earlier player and its blink view are cleared first.
        stopPlaying();
        player = new MediaPlayer();
        try {
            player.setDataSource(voicers.get(index).getVoice());
        } catch (IOException e) {
            // A rejected source releases the new player at once, so no half-set player is kept.
            stopPlaying();
            return;
        }
        // prepareAsync returns at once. Playback starts in the prepared callback, and completion
        // releases the player and hides the blink.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(done -> stopPlaying());
        player.prepareAsync();
        // Rows tag their blink view with this prefix plus their index, and the view is found by
        // that tag.
        playingBlink = listView.findViewWithTag("blinkAnim_" + index);
        playingBlink.setVisibility(View.VISIBLE);
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingBlink != null) {
            playingBlink.setVisibility(View.GONE);
            playingBlink = null;
        }
    }

    /** A famous voicer's row: calls the voicer. */
    @Override
    public void onContentClick(int index) {
        call(voicers.get(index));
    }

    /** A voicer's call button. */
    @Override
    public void onExtraAction(int index) {
        call(voicers.get(index));
    }

    private void call(VoicerListData voicer) {
        // A call needs a signed-in user; otherwise nothing changes.
        if (!LoginChecker.getInstance().checkLogin(this)) {
            return;
        }
        // callee and connected are reset before dialing, so the state text and any later rating
        // refer to this call.
        callee = voicer;
        connected = false;
        ((TextView) findViewById(R.id.voip_call_name)).setText(voicer.getUsername());
        callPanel.setVisibility(View.VISIBLE);
        showCallState();
        // The voicer's uid, as text, is the address called, and this activity receives the call
        // events.
        voipClient.call(String.valueOf(voicer.getUid()), this);
    }

    private void showCallState() {
        // Three states: still calling, connected in high quality, or connected normally.
        callState.setText(!connected ? "正在呼叫…" : voipClient.isHighQuality() ? "高清通话中" : "通话中");
    }

    @Override
    public void onConnected() {
        // Marking the call connected is what lets onEnded offer the rating.
        connected = true;
        showCallState();
    }

    /** The call ended: one that connected is rated. */
    @Override
    public void onEnded() {
        callPanel.setVisibility(View.GONE);
        // A call that never connected closes without the rating dialog.
        if (!connected) {
            return;
        }
        // Copied so the dialog's callbacks keep this voicer even if a new call replaces callee.
        final VoicerListData voicer = callee;
        BaseDialogFragment dialog = BaseDialogFragment.show(this, EvaluateCallDialog.class);
        dialog.setTextCallback(texts -> texts.get(EvaluateCallDialog.NAME_KEY).setText(voicer.getUsername()));
        dialog.setImageCallback(images -> loadHead(images.get(EvaluateCallDialog.HEAD_KEY), voicer.getAvatar()));
        dialog.setActionListener(new ConfirmActionListener() {
            @Override
            public void confirm(String... str) {
                // str[0] and str[1] are the stars and the text the dialog confirms with, in that
                // order.
                request(BaseModel.api("evaluateCall").put("voicerId", voicer.getUid()).put("stars", str[0])
                        .put("content", str[1]), StatusResult.class, result -> ToastUtil.show(result.getContent()));
            }
        });
    }

    private void showEvaluationReceived(CallEvaluationResult result) {
        final CallEvaluationResult.CallEvaluation evaluation = result.getData();
        // No rating waiting means no dialog.
        if (evaluation == null) {
            return;
        }
        BaseDialogFragment dialog = BaseDialogFragment.show(this, EvaluateResultDialog.class);
        dialog.setTextCallback(texts -> {
            texts.get(EvaluateResultDialog.RESULT_NAME_KEY).setText(evaluation.getUsername());
            texts.get(EvaluateResultDialog.RESULT_MESSAGE_KEY).setText(evaluation.getContent());
            // The star count picks the text: 2 stars shows RATING_TEXTS[1].
            texts.get(EvaluateResultDialog.RESULT_RATING_KEY).setText(RATING_TEXTS[evaluation.getStars() - 1]);
        });
        dialog.setImageCallback(images -> loadHead(images.get(EvaluateResultDialog.RESULT_HEAD_KEY), evaluation.getAvatar()));
        dialog.setViewCallback(views -> {
            // Updates star views rating1 to rating3. With 2 stars the first two are visible and
            // the third is invisible, which keeps its space in the layout.
            for (int star = 1; star <= RATING_TEXTS.length; star++) {
                views.get("rating" + star).setVisibility(star <= evaluation.getStars() ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Shared by both rating dialogs to load a head picture into the given view.
     */
    private void loadHead(ImageView head, String url) {
        ImageLoader.getInstance().loadImage(Glide.with(this), head, url);
    }
}
