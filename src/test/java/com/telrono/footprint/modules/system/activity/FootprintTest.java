/*
 * Robolectric tests covering splash routing, the settings save rules, offline map grouping and
 * download progress, record sharing, and track playback. Helpers open activities through setup,
 * advance the main looper in simulated time, and wait for AsyncTasks on the serial executor.
 * Robolectric gives each test a fresh application, so preferences start empty.
 */
package com.telrono.footprint.modules.system.activity;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.telrono.footprint.HomeActivity;
import com.telrono.footprint.data.ProfileStore;
import com.telrono.footprint.model.RecordInfo;
import com.youxing.sjghcuwhaihusc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FootprintTest {
	private static void idle(long millis) {
		// Runs main-looper tasks due within the given simulated time; idle(0) runs only those
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** AsyncTasks run one after another, so a marker queued behind them ends after they do. */
	private static void awaitBackgroundTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		// await returns after at most ten seconds; idle(0) then delivers anything the tasks posted
		// to the main looper.
		idle(0);
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static View content(Activity activity) {
		// The first child of android.R.id.content is the view passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent afterSplash() {
		// 3000 ms must cover the splash animation, or the splash isn't finishing yet and the
		// assertion fails.
		SplashActivity splash = open(SplashActivity.class, null);
		idle(3000);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void freshInstallSplashOpensFirstRunSettingsAndChecksForUpdates() throws Exception {
		Intent next = afterSplash();
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getStringExtra("activity"));
		// The version check runs on the AsyncTask executor, so the test waits for it before
		// looking for a started service.
		awaitBackgroundTasks();
		assertNotNull(shadowOf(getApplication()).getNextStartedService());
	}

	@Test
	public void savedProfileSplashOpensHome() {
		// init must come before setSaved, since the static preferences are null until it runs.
		ProfileStore.init(getApplication());
		ProfileStore.getInstance().setSaved(true);
		assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	private static ViewGroup popup(SettingActivity activity, int row) {
		activity.findViewById(row).performClick();
		return (ViewGroup) shadowOf(getApplication()).getLatestPopupWindow().getContentView();
	}

	@Test
	public void pickedProfileIsSavedOnBackAndShownNextTime() {
		SettingActivity activity = open(SettingActivity.class, null);
		// With no stored profile, the height row shows 160.0 cm.
		assertEquals("160.0 cm", text(activity, R.id.tv_height));
		// Child 0 is the NumberPicker and child 1 the confirm button; 172 is set on the picker
		// directly.
		ViewGroup height = popup(activity, R.id.container_height);
		((NumberPicker) height.getChildAt(0)).setValue(172);
		height.getChildAt(1).performClick();
		// Child 0 of the gender popup is 男.
		popup(activity, R.id.container_gender).getChildAt(0).performClick();
		activity.findViewById(R.id.nav_left).performClick();
		// Back after changes saves, toasts 保存成功 and finishes; reopening then reads 172.0 cm and 男
		// back from preferences.
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		activity = open(SettingActivity.class, null);
		assertEquals("172.0 cm", text(activity, R.id.tv_height));
		assertEquals("男", text(activity, R.id.tv_gender));
	}

	@Test
	public void backWithoutChangeSavesNothing() {
		open(SettingActivity.class, null).findViewById(R.id.nav_left).performClick();
		// Without changes there is no toast at all, and the saved flag stays false.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(ProfileStore.getInstance().isSaved());
	}

	@Test
	public void firstRunModeSurvivesRecreateAndCompleteSavesAndGoesHome() {
		// recreate rebuilds the activity from the same intent, so first-run mode must still hold
		// after it.
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
				new Intent().putExtra("activity", "splash")).setup().recreate().get();
		// In first-run mode back is hidden and the right button reads 完成; tapping it saves, toasts
		// and starts HomeActivity.
		assertEquals(View.GONE, activity.findViewById(R.id.nav_left).getVisibility());
		assertEquals("完成", text(activity, R.id.nav_right));
		activity.findViewById(R.id.nav_right).performClick();
		assertTrue(ProfileStore.getInstance().isSaved());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(HomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private OfflineMapActivity maps;
	private ExpandableListView list;

	private void openOfflineMaps() {
		// The home layout's child 0 is the offline-map button, and the intent it starts opens the
		// maps screen.
		HomeActivity home = open(HomeActivity.class, null);
		((ViewGroup) content(home)).getChildAt(0).performClick();
		maps = open(OfflineMapActivity.class, shadowOf(home).getNextStartedActivity());
		list = (ExpandableListView) content(maps);
	}

	private int flat(int group, int child) {
		// A child has a flat position only while its group is expanded; idle(0) lets the list
		// catch up before the lookup.
		list.expandGroup(group);
		idle(0);
		return list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
	}

	private void tap(int group, int child) {
		// A child's flat position routes the click to the child-click listener; the id argument is
		// just the child index.
		list.performItemClick(null, flat(group, child), child);
	}

	private String state(int group, int child) {
		// getChildAt counts only rows on screen, so the first visible position is subtracted; the
		// row must be laid out.
		View row = list.getChildAt(flat(group, child) - list.getFirstVisiblePosition());
		return ((TextView) row.findViewById(R.id.city_down)).getText().toString();
	}

	@Test
	public void tappedCityDownloadsToDoneOnceAndCollapseClearsArrowFlag() {
		openOfflineMaps();
		// Group 3 child 1 is 广州市. OfflineMapManager posts seven steps 300 ms apart at 0, 25, 50
		// percent and so on. After 300 ms the row reads 25%, and by 1800 ms status 4 shows 安装完成,
		// while 深圳市 still reads 下载.
		tap(3, 1);
		assertTrue(maps.groupExpanded[3]);
		idle(300);
		assertEquals("正在下载25%", state(3, 1));
		idle(2000);
		assertEquals("安装完成", state(3, 1));
		assertEquals("下载", state(3, 2));
		// The city's state is now 4, and OfflineMapManager refuses any state other than 0, so
		// downloading is expected to stay false.
		tap(3, 1);
		assertFalse(maps.downloading);
		// onDownload writes status 3 onto row (3, 1), which the adapter shows as an empty label.
		maps.onDownload(3, 0);
		assertEquals("", state(3, 1));
		// Collapsing must clear the flag that the expand listener set.
		list.collapseGroup(3);
		assertFalse(maps.groupExpanded[3]);
	}

	@Test
	public void groupsPickProvinceOrCityDownloadAndRefusalKeepsPosition() {
		openOfflineMaps();
		List<String> calls = new ArrayList<>();
		// The replacement manager only records requests: province downloads report success and
		// city downloads report refusal.
		maps.offlineMapManager = new OfflineMapManager(null, null) {
			@Override
			public boolean downloadByProvinceName(String name) {
				return calls.add("province " + name);
			}

			@Override
			public boolean downloadByCityName(String name) {
				calls.add("city " + name);
				return false;
			}
		};
		// 北京市 (a one-city group child) and 浙江省's whole-province row go by province name, while 深圳市
		// goes by city name.
		tap(1, 0);
		tap(4, 0);
		tap(3, 2);
		assertEquals("[province 北京市, province 浙江省, city 深圳市]", calls.toString());
		// The refused city download leaves the remembered position at the last accepted one, 浙江省's
		// row (4, 0).
		assertEquals(4, maps.downloadGroup);
		assertEquals(0, maps.downloadChild);
	}

	private static View openRecord(Class<? extends Activity> screen, String fileName) {
		RecordInfo record = new RecordInfo();
		record.name = "西湖";
		record.fileName = fileName;
		// The record carries name 西湖 and the given file name, which names the share image and the
		// track file.
		return content(open(screen, new Intent().putExtra("record", record)));
	}

	@Test
	public void shareSavesPictureAndShowsDialogThatOpensShareSheet() {
		ViewGroup layout = (ViewGroup) openRecord(RecordActivity.class, "westlake");
		RecordActivity activity = (RecordActivity) layout.getContext();
		// Child 1 is the share button; idle(0) lets the posted handler messages run before
		// shareInfo is checked.
		layout.getChildAt(1).performClick();
		idle(0);
		assertEquals("足迹", activity.shareInfo.title);
		// The image path comes from the record's file name, westlake, under the shareCache folder.
		assertTrue(activity.shareInfo.imagePath.endsWith("shareCache/westlake.png"));
		assertTrue(activity.shareInfo.savedImage && new File(activity.shareInfo.imagePath).exists());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		// The chooser intent wraps the send intent in EXTRA_INTENT, so the test unwraps it to read
		// the text and the attached stream.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.shareInfo.content, send.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Child 2 is the playback button, which passes the same record on.
		layout.getChildAt(2).performClick();
		Intent playback = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
		assertEquals("westlake", ((RecordInfo) playback.getSerializableExtra("record")).fileName);
	}

	private static String playedTrack(String fileName) throws InterruptedException {
		TextView track = (TextView) openRecord(PlaybackActivity.class, fileName);
		awaitBackgroundTasks();
		return track.getText().toString();
	}

	@Test
	public void playbackShowsTrackPointsInOrder() throws Exception {
		try (FileWriter writer = new FileWriter(new File(getApplication().getCacheDir(), "t"))) {
			// Gson parses these unquoted keys leniently; the three points must print in file
			// order, each as a double, so 1 becomes 1.0.
			writer.write("{points:[{latitude:1,longitude:2},{latitude:3,longitude:4},{latitude:5,longitude:6}]}");
		}
		assertEquals("1.0, 2.0\n3.0, 4.0\n5.0, 6.0\n", playedTrack("t"));
	}

	@Test
	public void playbackOfMissingTrackFileShowsError() throws Exception {
		// No cache file named missing exists, so loading fails and the error text shows.
		assertEquals("轨迹加载失败", playedTrack("missing"));
	}
}
