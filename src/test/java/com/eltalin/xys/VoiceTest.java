/*
 * Tests the voicer screen, VoipActivity, against the test server: voicer lists and filters, clip
 * playback, calls with high quality, flowers and a rating, a rating seen by the voicer, sign-in
 * prompts, the famous-voicer application and recording. The list fills from server replies, so
 * each test waits until the adapter holds the expected names in order. Dialogs are found by a
 * fragment tag equal to their class name.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltalin.xys.adapter.FamousVoicerAdapter;
import com.eltalin.xys.controller.dialog.AkiraPhoneDialog;
import com.eltalin.xys.controller.dialog.EvaluateCallDialog;
import com.eltalin.xys.controller.dialog.EvaluateResultDialog;
import com.eltalin.xys.controller.dialog.FamousVoicerApplyDialog;
import com.eltalin.xys.controller.dialog.HighQualityCallDialog;
import com.eltalin.xys.controller.dialog.LoginDialog;
import com.eltalin.xys.controller.dialog.VoicerFilterDialog;
import com.eltalin.xys.controller.voicer.VoipActivity;
import com.eltalin.xys.model.entry.StatusResult;
import com.eltalin.xys.model.entry.VoicerListData;
import com.eltalin.xys.net.RequestManager;
import com.xys.xys.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /**
     * The server names a new user 用户 plus the number from index 7, so this caller shows as 用户5678.
     */
    private static final String CALLER = "13712345678";
    /**
     * All voicers, in the order the unfiltered list shows them.
     */
    private static final String[] ALL = {"小鹿", "阿城", "糖糖", "老周", "若若", "无名"};
    /**
     * Set by open or launch; every helper below reads it.
     */
    private VoipActivity voice;

    @After
    public void clearAudioSource() {
        // The audio source is kept statically, so it is cleared here before it can reach another
        // test.
        ShadowAudioRecord.clearSource();
    }

    private VoipActivity open(String... names) {
        voice = TestApp.launch(VoipActivity.class, null);
        waitForVoicers(names);
        return voice;
    }

    private View screen() {
        // Dialog windows lie outside this root, so taps under it reach only the screen.
        return voice.findViewById(android.R.id.content);
    }

    private AdapterView<?> list() {
        return (AdapterView<?>) voice.findViewById(R.id.voip_list);
    }

    private List<String> voicers() {
        List<String> names = new ArrayList<>();
        // The list is looked up on every use, so an adapter swapped by a tab change is the one
        // read.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            names.add(((VoicerListData) list().getAdapter().getItem(i)).getUsername());
        }
        return names;
    }

    private void waitForVoicers(String... names) {
        // The match is exact and ordered; any mismatch keeps waiting until the ten-second timeout.
        TestApp.waitFor(() -> voicers().equals(Arrays.asList(names)));
    }

    private String text(int id) {
        return ((TextView) voice.findViewById(id)).getText().toString();
    }

    /** The root view of the shown dialog of this class, or null. */
    private View dialog(Class<? extends DialogFragment> cls) {
        // idle(0) first lets a pending show or dismiss run; null then means no dialog of this
        // class is showing.
        TestApp.idle(0);
        DialogFragment dialog = (DialogFragment) voice.getFragmentManager().findFragmentByTag(cls.getName());
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null
                : dialog.getDialog().getWindow().getDecorView();
    }

    private static void waitForToast(String text) {
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Calls the first voicer of the list and lets the call connect. */
    private void callFirstVoicer() {
        // The first 通话 found depth-first belongs to the first row.
        TestApp.tap(list(), "通话");
        assertEquals(View.VISIBLE, voice.findViewById(R.id.voip_call_panel).getVisibility());
        assertEquals("正在呼叫…", text(R.id.voip_call_state));
        // The call connects when the VoipClient's one-second delayed task runs.
        TestApp.idle(1000);
        assertEquals("通话中", text(R.id.voip_call_state));
    }

    /** Signed out, the tap on the text asks to sign in first; then signs in and opens the screen again. */
    private void signInWhenAsked(String text) {
        // Signed out, the tap brings up the login dialog instead of acting.
        open(ALL);
        TestApp.tap(screen(), text);
        assertNotNull(dialog(LoginDialog.class));
        TestApp.signIn(CALLER);
        // A new screen instance is opened after sign-in, and voice now points to it.
        open(ALL);
    }

    @Test
    public void voicerListsAndFilter() {
        open(ALL);
        TestApp.idle(0);
        // The texts are checked among all rows' texts, so where they sit in the list is not
        // tested.
        assertTrue(TestApp.texts(list()).containsAll(Arrays.asList("小鹿", "21", "5U币/分", "声音甜甜的，陪你聊天", "12''",
                "在线", "通话")));
        TestApp.tap(screen(), "筛选");
        View filter = dialog(VoicerFilterDialog.class);
        assertTrue(TestApp.texts(filter).containsAll(Arrays.asList("性别", "不限", "男", "女", "年龄", "22岁以下", "29岁以上")));
        // Choices combine: 女 gives 小鹿, 糖糖 and 若若; adding 29岁以上 leaves 若若; then 不限, the first one
        // in layout and so the gender option, keeps the age choice and gives 老周 and 若若.
        TestApp.tap(filter, "女");
        waitForVoicers("小鹿", "糖糖", "若若");
        TestApp.tap(filter, "29岁以上");
        waitForVoicers("若若");
        TestApp.tap(filter, "不限");
        waitForVoicers("老周", "若若");
        // A voicer of unknown age (-1) is in no age range.
        TestApp.tap(filter, "22岁以下");
        waitForVoicers("小鹿");
        ((DialogFragment) voice.getFragmentManager().findFragmentByTag(VoicerFilterDialog.class.getName())).dismiss();

        TestApp.tap(screen(), "名人堂");
        // The 22岁以下 choice still applies on the famous tab.
        waitForVoicers("小鹿");
        assertTrue(list().getAdapter() instanceof FamousVoicerAdapter);
        TestApp.tap(screen(), "筛选");
        filter = dialog(VoicerFilterDialog.class);
        // The filter's view lists its groups; child 1 holds the ages, whose options carry integer
        // tags.
        ListView groups = (ListView) voice.getFragmentManager().findFragmentByTag(VoicerFilterDialog.class.getName()).getView();
        View ages = groups.getChildAt(1);
        TextView picked = (TextView) ages.findViewWithTag(1);
        assertEquals("22岁以下", picked.getText().toString());
        // The chosen option's colour shows that the earlier choice is still selected.
        assertEquals(voice.getResources().getColor(R.color.color_global_8), picked.getCurrentTextColor());
        ages.findViewWithTag(0).performClick();
        // Clearing the age choice leaves all the famous voicers.
        waitForVoicers("小鹿", "阿城", "若若");
    }

    @Test
    public void playAVoicersClip() {
        open(ALL);
        TestApp.tap(list(), "8''");
        View blink = list().findViewWithTag("blinkAnim_1");
        assertEquals(View.VISIBLE, blink.getVisibility());
        // Read from the activity's private field by reflection.
        MediaPlayer player = ReflectionHelpers.getField(voice, "player");
        assertTrue(player.isPlaying());
        // launch makes every clip last 500 ms, so 600 ms of looper time runs past its end: the
        // blink view hides and the field is cleared.
        TestApp.idle(600);
        assertEquals(View.GONE, blink.getVisibility());
        assertNull(ReflectionHelpers.getField(voice, "player"));
    }

    @Test
    public void callAVoicerSwitchToHighQualitySendFlowersAndRate() {
        // Signed out, a call tap would only ask for sign-in, as callRules shows.
        TestApp.signIn(CALLER);
        open(ALL);
        callFirstVoicer();
        assertEquals("小鹿", text(R.id.voip_call_name));

        TestApp.tap(screen(), "高清");
        View quality = dialog(HighQualityCallDialog.class);
        assertTrue(TestApp.texts(quality).contains("切换为高清通话？"));
        TestApp.tap(quality, "确定");
        assertEquals("高清通话中", text(R.id.voip_call_state));

        TestApp.tap(screen(), "送花");
        View flowers = dialog(AkiraPhoneDialog.class);
        assertTrue(TestApp.texts(flowers).containsAll(Arrays.asList("x1", "x10", "x999", "999")));
        // Position 1 is the grid's second option; the dialog closes at once, and the toast follows
        // the server's reply.
        TestApp.clickItem((AdapterView<?>) flowers.findViewById(R.id.voip_flower_gridview), 1);
        assertNull(dialog(AkiraPhoneDialog.class));
        waitForToast("送花成功，TA共收到30朵花");

        TestApp.tap(screen(), "挂断");
        assertEquals(View.GONE, voice.findViewById(R.id.voip_call_panel).getVisibility());
        // Hanging up a connected call opens the rating dialog for that voicer.
        View rate = dialog(EvaluateCallDialog.class);
        assertTrue(TestApp.texts(rate).contains("小鹿"));
        TestApp.tap(rate, "提交");
        // tap has already idled, so the toast can be read at once; with no stars chosen, the
        // dialog stays open.
        assertEquals("请先选择评星", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog(EvaluateCallDialog.class));
        ((RatingBar) rate.findViewById(R.id.dialog_evaluate_call_ratingbar)).setRating(3);
        assertTrue(TestApp.texts(rate).contains("非常满意,这次通话太棒了"));
        ((EditText) rate.findViewById(R.id.dialog_evaluate_call_editor)).setText("声音好听");
        TestApp.tap(rate, "提交");
        assertNull(dialog(EvaluateCallDialog.class));
        waitForToast("评价成功");
    }

    @Test
    public void aVoicerSeesTheRatingReceived() {
        TestApp.signIn(CALLER);
        // A one-element array lets the callback store the reply; it stays null until the reply
        // comes.
        StatusResult[] rated = new StatusResult[1];
        // Rates voicer 20001 with two stars straight through RequestManager while signed in as the
        // caller.
        RequestManager.getInstance().request(new ApiClient(ApiClient.UrlType.catUrl).put("action", "evaluateCall")
                .put("voicerId", 20001).put("stars", 2).put("content", "很温柔"), StatusResult.class, result -> rated[0] = result);
        TestApp.waitFor(() -> rated[0] != null);

        TestApp.signIn("13900000001");
        voice = TestApp.launch(VoipActivity.class, null);
        // The rating waiting for this user appears without any tap.
        TestApp.waitFor(() -> dialog(EvaluateResultDialog.class) != null);
        View result = dialog(EvaluateResultDialog.class);
        assertTrue(TestApp.texts(result).containsAll(Arrays.asList("用户5678", "很温柔", "挺满意的,是我喜欢的类型")));
        // With two stars, the second star shows and the third is INVISIBLE.
        assertEquals(View.VISIBLE, result.findViewById(R.id.dialog_evaluate_rating2).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.dialog_evaluate_rating3).getVisibility());
        TestApp.tap(result, "已读");
        assertNull(dialog(EvaluateResultDialog.class));
    }

    @Test
    public void callRules() {
        signInWhenAsked("通话");
        // A famous voicer's row calls; hung up before it connects, the call isn't rated.
        TestApp.tap(screen(), "名人堂");
        waitForVoicers("小鹿", "阿城", "若若");
        TestApp.tap(list(), "阿城");
        assertEquals("阿城", text(R.id.voip_call_name));
        TestApp.tap(screen(), "挂断");
        // hangUp cancels the pending connect, so waiting past one second connects nothing.
        TestApp.idle(1000);
        assertEquals(View.GONE, voice.findViewById(R.id.voip_call_panel).getVisibility());
        assertNull(dialog(EvaluateCallDialog.class));
    }

    @Test
    public void applyNotice() {
        signInWhenAsked("申请名人声优");
        TestApp.tap(screen(), "申请名人声优");
        TestApp.waitFor(() -> dialog(FamousVoicerApplyDialog.class) != null);
        View notice = dialog(FamousVoicerApplyDialog.class);
        assertTrue(TestApp.texts(notice).contains("名人声优申请已提交，审核通过后会通知你"));
        // Back doesn't close the notice; its button does.
        ((DialogFragment) voice.getFragmentManager().findFragmentByTag(FamousVoicerApplyDialog.class.getName()))
                .getDialog().onBackPressed();
        assertNotNull(dialog(FamousVoicerApplyDialog.class));
        TestApp.tap(notice, "我知道了");
        assertNull(dialog(FamousVoicerApplyDialog.class));
        // A second application is refused with a toast instead of the notice.
        TestApp.tap(screen(), "申请名人声优");
        waitForToast("你已提交过申请，请等待审核");
    }

    @Test
    public void recordAClipToAFile() throws Exception {
        // The pattern does not repeat every 1000 bytes, so reordered or repeated chunks would fail
        // the byte comparison.
        byte[] pcm = new byte[6000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (i % 251);
        }
        int[] fed = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // At most 1000 bytes per read and never past the end: six reads use all 6000
                // bytes, and later reads return 0.
                int n = Math.min(Math.min(sizeInBytes, 1000), pcm.length - fed[0]);
                System.arraycopy(pcm, fed[0], audioData, offsetInBytes, n);
                fed[0] += n;
                return n;
            }
        });
        open(ALL);
        // Without the microphone permission, the tap asks for it and doesn't record.
        TestApp.tap(screen(), "录制语音");
        assertTrue(Arrays.asList(shadowOf(voice).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        // The button keeps its text, so recording did not start.
        assertEquals("录制语音", text(R.id.voip_record));

        // Granted on the application, so the next tap's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestApp.tap(screen(), "录制语音");
        assertEquals("停止录制", text(R.id.voip_record));
        // Recording stops only after all 6000 bytes are taken, so the file must hold every one of
        // them.
        TestApp.waitFor(() -> fed[0] == pcm.length);
        TestApp.tap(screen(), "停止录制");
        assertEquals("语音已保存", ShadowToast.getTextOfLatestToast());

        byte[] wav = Files.readAllBytes(new File(voice.getFilesDir(), "voice.wav").toPath());
        // A standard 44-byte PCM WAV header, little-endian: offset 24 holds the sample rate and
        // offset 40 the data size, here 6000; the samples follow from byte 44.
        ByteBuffer header = ByteBuffer.wrap(wav, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(wav, 8, 4, "US-ASCII"));
        assertEquals(16000, header.getInt(24));
        assertEquals(pcm.length, header.getInt(40));
        assertArrayEquals(pcm, Arrays.copyOfRange(wav, 44, wav.length));
    }
}
