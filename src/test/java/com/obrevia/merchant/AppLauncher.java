/*
 * Runs the app once against a server started on stubs/www instead of the temporary folder, reports
 * the login page and then the landing page as finished, waits for two toasts and notification 2,
 * and prints the loaded page, each notification's title and text, and each toast's text.
 */
package com.obrevia.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.webkit.CookieManager;
import android.widget.Toast;
import java.nio.file.Path;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import shop.ShopServer;

// The start: the app against the shop stand-in on stubs/www; prints what the merchant sees.
public class AppLauncher extends AppTest {
	@Test
	public void start() throws Exception {
		// The server from startShop has to stop before its replacement starts on the same address;
		// stopShop reads the same field, so it stops the replacement.
		server.stop(0);
		server = ShopServer.start(Path.of("stubs/www"));
		launch();
		System.out.println("page: " + shadowOf(browser()).getLastLoadedUrl());
		finished(LOGIN);
		// The cookie is set before the landing page is reported finished, so the session is in
		// place from the start; pollingAnnouncesEachNewOrderOnceAndFailures instead sees the
		// failure toast first.
		CookieManager.getInstance().setCookie(SHOP, "session=merchant");
		finished(LANDING);
		tick();
		// until returns false rather than throwing when it gives up, so the printout still runs if
		// the toasts or the notice never arrive.
		until(() -> ShadowToast.shownToastCount() == 2 && notice(2) != null);
		for (Notification notice : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
			System.out.println("notice: " + notice.extras.get(Notification.EXTRA_TITLE) + " / " + notice.extras.get(Notification.EXTRA_TEXT));
		}
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			// The toast's text is read by reflection from the shadow's text field.
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
	}
}
