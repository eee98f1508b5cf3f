/*
 * Creates a FrameLayout that hosts an ad together with an AdController bound to it, and sizes that
 * container from the player creative's dimensions. scaleToAspect gives a height for a width only
 * once the controller is LOADED. layoutForAspect fits the container, centered, into a bounding
 * box.
 */
package ad.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.UUID;

import core.AdOptions;
import media.AdSize;
import player.AdPlayer;
import request.AdConfig;
import request.AdInfo;

public final class AdContainer {
	@NonNull public final Handler mainHandler;
	@NonNull public final AdInfo adInfo;
	@NonNull public final FrameLayout container;
	public final com.elvovia.ad.AdController adController;

	public AdContainer(
			@NonNull Context context,
			@NonNull String appId,
			int adSpotId,
			@NonNull AdOptions adOptions) {
		SdkComponents sdkComponents = AdSdk.getInstance().components;
		AdConfig adConfig = sdkComponents.adConfig;
		// A new random id is made for each instance, so two containers for the same spot never
		// share a request id.
		String adRequestId = UUID.randomUUID().toString();
		String configValue = adConfig.holder.value;
		this.adInfo = new AdInfo(adRequestId, appId, adSpotId);
		this.container = new FrameLayout(context);
		this.adController =
				new com.elvovia.ad.AdController(
						context, sdkComponents, this.adInfo, this.container, adOptions);
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * Returns 0 unless the state is LOADED and a creative size exists; for example, width 320 with
	 * a 640x360 creative gives 320*360/640 = 180, multiplying before the integer division.
	 */
	public int scaleToAspect(int width) {
		AdPlayer adPlayer = this.adController.adPlayer;
		AdSize playerSize = adPlayer != null ? adPlayer.creative.size : null;
		if (this.adController.state != AdState.LOADED) {
			return 0;
		}
		if (playerSize == null) {
			return 0;
		}
		return width * playerSize.height / playerSize.width;
	}

	public void layoutForAspect(int maxWidth, int maxHeight) {
		AdPlayer adPlayer = this.adController.adPlayer;
		AdSize playerSize = adPlayer != null ? adPlayer.creative.size : null;
		if (playerSize == null) {
			return;
		}
		// Fit the container into maxWidth x maxHeight, keeping the content's aspect ratio.

		if (playerSize.width * maxHeight < playerSize.height * maxWidth) {
			// The content is relatively narrower than the area: fit the height.
			int width = maxHeight * playerSize.width / playerSize.height;
			// Example: a 360x640 creative in a 300x300 box gives 360*300 < 640*300, so width =
			// 300*360/640 = 168 and the result is 168x300.
			this.container.setLayoutParams(
					new FrameLayout.LayoutParams(width, maxHeight, Gravity.CENTER));
		} else {
			// The content is relatively wider than the area: fit the width.
			int height = maxWidth * playerSize.height / playerSize.width;
			// Example: a 640x360 creative in a 300x300 box is not narrower, so height =
			// 300*360/640 = 168 and the result is 300x168.
			this.container.setLayoutParams(
					new FrameLayout.LayoutParams(maxWidth, height, Gravity.CENTER));
		}
	}
}
