/*
 * Tests the merchant app under Robolectric. startShop gives each test a fresh temporary folder
 * with a server started on it, file writes the pages a test needs into that folder, launch builds
 * mainActivity, and tick and until drive the main looper so that delayed and background work can
 * finish. Results are read back through shadows of the notification manager, toasts, the vibrator,
 * the web view and started activities. The location tests make this object the form of a location
 * component: locate registers three events under the field's name, so dispatched events reach the
 * handler methods below, which append to events. Places replaces Geocoder lookups, so every fix
 * gets the place P, C, D, S.
 */
package com.obrevia.merchant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import android.media.AudioManager;
import android.os.*;
import android.view.*;
import android.webkit.*;
import com.amap.api.location.*;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.amaplocation.*;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5a92u4f53u64cdu4f5c;
import com.obrevia.ysd.R;
import com.sun.net.httpserver.HttpsServer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import shop.ShopServer;

// The app against the shop stand-in; the test is also the location component's form.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.Places.class)
public class AppTest {
	static final String HOST = "https://www.shop-orders.example/";
	/**
	 * SHOP is the shared prefix; LOGIN and LANDING add query parts to it and are passed to
	 * finished as the URLs of finished pages.
	 */
	static final String SHOP = HOST + "app/index.php?i=2&c=entry&ctrl=manage&ac=";
	static final String LOGIN = SHOP + "auth&op=login&do=mobile&m=we7_wmall";
	static final String LANDING = SHOP + "order";
	@Rule
	public TemporaryFolder www = new TemporaryFolder();
	/**
	 * AppLauncher reassigns this field, and stopShop stops whichever server it holds at that
	 * point.
	 */
	HttpsServer server;
	mainActivity activity;

	@Before
	public void startShop() throws Exception {
		// Robolectric's media player shadow needs info for each data source; this gives every
		// source a 60000 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Files.writeString does not create parent folders, so the app folder must exist before
		// file writes app/index.php.
		www.newFolder("app");
		server = ShopServer.start(www.getRoot().toPath());
	}

	@After
	public void stopShop() {
		server.stop(0);
	}

	/**
	 * The path is resolved against the temporary folder, and the write replaces earlier content,
	 * which is how a test swaps the page between polls.
	 */
	void file(String path, String text) throws Exception {
		Files.writeString(www.getRoot().toPath().resolve(path), text);
	}

	void launch() {
		// setup drives the activity through create, start and resume; each call builds a new
		// activity and replaces the field.
		activity = Robolectric.buildActivity(mainActivity.class).setup().get();
	}

	WebView browser() {
		// Walks the view tree: the content frame's first child, then that view's first child,
		// whose first child must be the WebView; a different nesting makes the casts fail or
		// leaves a null.
		ViewGroup window = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (WebView) ((ViewGroup) window.getChildAt(0)).getChildAt(0);
	}

	void finished(String url) {
		// Robolectric's WebView does not load pages, so the tests call the client's onPageFinished
		// directly to tell the app that a page has finished.
		shadowOf(browser()).getWebViewClient().onPageFinished(browser(), url);
	}

	/**
	 * Gives null when no notification with this id has been posted, and the tests use that to
	 * check that nothing was posted.
	 */
	Notification notice(int id) {
		return shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(id);
	}

	static boolean until(BooleanSupplier done) throws InterruptedException {
		// Checks up to 100 times, 50 ms apart, or about 5 seconds, draining the main looper each
		// round so work posted from background threads runs; because it returns the last check
		// instead of failing, until(() -> false) is simply a wait.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	static final String SILENT = "\u5f53\u524d\u624b\u673a\u4e3a\u9759\u97f3\u72b6\u6001\u8bf7\u6253\u5f00\u58f0\u97f3!";

	/**
	 * The serial appears twice: after "# " and as the last digit of the time, so orders("7") gives
	 * the time 10:07 that the polling test expects in the notice text.
	 */
	static String orders(String serial) {
		return "<i class=\"more\">\u66f4\u591a</span><b class=\"order-serial-sn\"># " + serial
				+ " </b><div class=\"order-ls-date\"> 10:0" + serial + " <span>\u4e0b\u5355\u4eba<!-- \u9009\u62e9\u914d\u9001\u5458 -->";
	}

	static void tick() {
		// Moves the main looper's clock 5 seconds ahead, running every delayed post that falls due
		// in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	long vibrated() {
		return shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds();
	}

	static Intent started() {
		// peekNextStartedActivity does not remove the intent, so repeated calls in one test see
		// the same one.
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
	}

	@Test
	public void startSetsUpTheWindowAndWarnsOnlyWhenSilent() {
		launch();
		assertEquals(-53941, activity.getWindow().getStatusBarColor());
		assertEquals(R.drawable.icon, notice(0).icon);
		assertTrue((notice(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(LOGIN, shadowOf(browser()).getLastLoadedUrl());
		assertTrue(ShadowToast.showedToast(SILENT));
		// Clears the first launch's toasts so the second check sees only the relaunch.
		ShadowToast.reset();
		// With the alarm stream turned up, the relaunch must not show the SILENT warning.
		activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		launch();
		assertFalse(ShadowToast.showedToast(SILENT));
	}

	@Test
	public void pollingAnnouncesEachNewOrderOnceAndFailures() throws Exception {
		file("app/index.php", orders("7"));
		launch();
		// Reporting only the login page starts nothing visible: after the wait the single toast
		// counted is the one launch shows, as startSetsUpTheWindowAndWarnsOnlyWhenSilent checks.
		finished(LOGIN);
		tick();
		until(() -> false);
		assertEquals(1, ShadowToast.shownToastCount());
		// With no session cookie, polling after the landing page is expected to end in the failure
		// toast checked next.
		finished(LANDING);
		tick();
		assertTrue(until(() -> ShadowToast.showedToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc!")));
		// With the cookie set, the next poll must post notice 2 for order 7, start playback and
		// vibrate for 400 ms.
		CookieManager.getInstance().setCookie(SHOP, "session=merchant");
		tick();
		assertTrue(until(() -> notice(2) != null));
		assertEquals(R.drawable.logo, notice(2).icon);
		assertEquals("\u4eca\u5929\u7b2c\uff037\u8ba2\u5355 \u4e0b\u5355\u65f6\u95f4: 10:07", notice(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(u5a92u4f53u64cdu4f5c.取播放状态());
		assertEquals(400, vibrated());
		// Another poll of the same page must not post notice 3, so an order is announced only
		// once.
		tick();
		until(() -> false);
		assertNull(notice(3));
		// The new serial 8 must give notice 3, and vibrated then reads 600.
		file("app/index.php", orders("8"));
		tick();
		assertTrue(until(() -> notice(3) != null));
		assertEquals(600, vibrated());
		// A page with a different escaped text in the serial slot is expected to stop playback.
		file("app/index.php", orders("\u6ca1\u6709\u4efb\u4f55\u8ba2\u5355\u54e6\uff5e"));
		tick();
		assertTrue(until(() -> !u5a92u4f53u64cdu4f5c.取播放状态()));
	}

	@Test
	public void anotherVersionIsDownloadedAndOpensTheInstaller() throws Exception {
		// The update file has three fields separated by |; version 2.0 is expected to lead to a
		// download, while 1.0 in updateBranches counts as current.
		file("new_app.txt", "mainActivity|2.0|" + HOST + "v2.apk\n");
		// 27000 bytes of content, so the download runs through several reads before it ends.
		file("v2.apk", "apk".repeat(9000));
		launch();
		assertTrue(until(() -> started() != null));
		assertEquals(Intent.ACTION_VIEW, started().getAction());
		// The expected file sits in external storage, and its name is an escaped name followed by
		// the version 2.0.
		assertEquals(Environment.getExternalStorageDirectory() + "/\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef2.0.apk", started().getData().getPath());
		// The progress notice, id 1, must end at 100 percent.
		assertEquals(100, notice(1).extras.getInt(Notification.EXTRA_PROGRESS));
	}

	@Test
	public void updateBranches() throws Exception {
		file("new_app.txt", "mainActivity|1.0|" + HOST + "v1.apk");
		launch();
		assertTrue(until(() -> ShadowToast.showedToast("\u5f53\u524d\u7248\u672c\u4e3a\u6700\u65b0\u7248\u672c!")));
		// No v2.1 file is written, so the download must post no progress notice and start no
		// installer.
		file("new_app.txt", "mainActivity|2.1|" + HOST + "missing.apk");
		launch();
		until(() -> false);
		assertNull(notice(1));
		assertNull(started());
	}

	@Test
	public void theBackKeyTakesTheBrowserBackAPage() {
		launch();
		shadowOf(browser()).setCanGoBack(true);
		// Both the down and the up event are sent, and the browser must go back exactly once.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(browser()).getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappingANoticeBringsTheAppToTheFront() throws Exception {
		launch();
		// Idling after send lets the broadcast reach the app, which must then start mainActivity
		// with REORDER_TO_FRONT.
		notice(0).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(mainActivity.class.getName(), started().getComponent().getClassName());
		assertTrue((started().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}

	@Implements(Geocoder.class)
	public static class Places {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int most) {
			Address place = new Address(Locale.ROOT);
			place.setAdminArea("P");
			place.setLocality("C");
			place.setSubLocality("D");
			place.setThoroughfare("S");
			return List.of(place);
		}
	}

	/**
	 * Public and named as the prefix of the handler methods, since locate registers the events
	 * under this name.
	 */
	public u9ad8u5fb7u5b9au4f4d 高德定位1;
	final List<String> events = new ArrayList<>();

	/**
	 * The handler for each event is the public method named after the field, a $ and the event
	 * name.
	 */
	void locate() {
		launch();
		高德定位1 = new u9ad8u5fb7u5b9au4f4dImpl(MainWindow.主窗口);
		for (String event : new String[] {"\u5b9a\u4f4d\u5b8c\u6bd5", "\u83b7\u53d6\u5929\u6c14\u5b8c\u6bd5", "\u8fdb\u51fa\u56f4\u680f"}) {
			EventDispatcher.registerEvent(this, "\u9ad8\u5fb7\u5b9a\u4f4d1", event);
		}
	}

	/**
	 * Joined with no separators: a fix at 22.5 with the place from Places gives "22.5PCDS".
	 */
	public void 高德定位1$定位完毕(double latitude, double longitude, String province, String city, String district,
			String street) {
		events.add(latitude + province + city + district + street);
	}

	public void 高德定位1$获取天气完毕(String city, String weather, String temperature, String windDir, String windPower,
			String humidity, String time) {
		// Joined with |, so a report of seven empty fields gives the "||||||" expected in the
		// weather test.
		events.add(String.join("|", city, weather, temperature, windDir, windPower, humidity, time));
	}

	public void 高德定位1$进出围栏(boolean inFence) {
		events.add("inside " + inFence);
	}

	/**
	 * Uses a fixed longitude and the current elapsed time, then advances the looper one second so
	 * that listeners and posted events run before the test goes on.
	 */
	void fix(String provider, double latitude) {
		Location fix = new Location(provider);
		fix.setLatitude(latitude);
		fix.setLongitude(113.9);
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void locationGivesFixesUntilStopped() {
		locate();
		// The fix at 22.6 falls between stopping and restarting, and the expected list leaves it
		// out.
		高德定位1.开始定位(1, 1000);
		fix("gps", 22.5);
		高德定位1.停止定位();
		fix("gps", 22.6);
		高德定位1.开始定位(3, 1000);
		fix("network", 22.7);
		assertEquals(List.of("22.5PCDS", "22.7PCDS"), events);
	}

	@Test
	public void weatherIsTheReportForTheCityOfTheLastFix() {
		locate();
		// The first call comes before any fix and adds no event; the second adds seven empty
		// fields because no report for C exists yet; the third adds the stored report with
		// suffixes on temperature, wind direction, wind power and humidity.
		高德定位1.获取天气();
		高德定位1.开始定位(2, 1000);
		fix("network", 22.5);
		高德定位1.获取天气();
		// Keyed by the city C, which Places gives every fix.
		LocationManagerProxy.weatherReports.put("C", new AMapLocalWeatherLive(new AMapException(0), "C", "sunny", "25", "SE", "3", "60", "10:00"));
		高德定位1.获取天气();
		assertEquals(List.of("22.5PCDS", "||||||", "C|sunny|25\u2103|SE\u98ce|3\u7ea7|60%|10:00"), events);
	}

	@Test
	public void theFenceReportsCrossingItsEdgeAndIsReplaced() {
		locate();
		高德定位1.开始定位(1, 1000);
		// With radius 500 m, 22.5 is the centre (inside), 22.501 is about 111 m away (still
		// inside, so no new event) and 22.6 is about 11 km away (outside).
		高德定位1.添加地理围栏(22.5, 113.9, 500);
		for (double latitude : new double[] {22.5, 22.501, 22.6}) {
			fix("gps", latitude);
		}
		// The new centre is 22.6, and 22.602 lies about 222 m from it, which gives the third
		// entry, inside true.
		高德定位1.添加地理围栏(22.6, 113.9, 500);
		fix("gps", 22.602);
		// The bare broadcast and the fix back at 22.5, about 11 km from the new centre, account
		// for the two trailing inside false entries.
		activity.sendBroadcast(new Intent(u9ad8u5fb7u5b9au4f4dImpl.GEOFENCE_BROADCAST_ACTION));
		fix("gps", 22.5);
		// Only the fence entries are kept; the location entries are dropped.
		events.removeIf(event -> !event.startsWith("inside"));
		assertEquals(List.of("inside true", "inside false", "inside true", "inside false", "inside false"), events);
	}
}
