/*
 * The selector picks the media kind: 0 for images, 1 for GIFs, and anything else for videos. Each
 * kind has its own path getter, MediaType and MIME filter. All four fields must be assigned after
 * construction and before invoke.
 */
package app.ui.dialog;

import app.esde.AppUtils;
import app.providers.AppViewModel;
import app.providers.MediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Applies the stored media path when there is one, otherwise launches the picker for the matching MIME type.
public final class MediaPickAction implements Function0 {
	public final int selector;
	public AppViewModel state;
	public Function0 onPicked;
	public Function0 onFailed;
	public AppUtils launcher;

	public MediaPickAction(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (this.selector) {
			case 0: {
				AppViewModel viewModel = this.state;
				Function0 pickedAction = this.onPicked;
				Function0 failedAction = this.onFailed;
				AppUtils appUtils = this.launcher;
				String imagePath = viewModel.imagePath();
				// When an image path is stored, the wallpaper is set with type IMAGE, and then
				// onPicked and onFailed run in that order. No picker is launched in this case.
				if (imagePath != null) {
					viewModel.setCurrentWallpaper(imagePath, MediaType.IMAGE);
					pickedAction.invoke();
					failedAction.invoke();
				} else {
					// When no path is stored, only the launcher is triggered, with the single-item
					// MIME array. Neither callback runs, and the view model is not changed here.
					appUtils.onEvent(new String[]{"image/*"});
				}
				return Unit.INSTANCE;
			}
			case 1: {
				AppViewModel viewModel = this.state;
				Function0 pickedAction = this.onPicked;
				Function0 failedAction = this.onFailed;
				AppUtils appUtils = this.launcher;
				String gifPath = viewModel.gifPath();
				if (gifPath != null) {
					viewModel.setCurrentWallpaper(gifPath, MediaType.GIF);
					pickedAction.invoke();
					failedAction.invoke();
				} else {
					appUtils.onEvent(new String[]{"image/gif"});
				}
				return Unit.INSTANCE;
			}
			default: {
				AppViewModel viewModel = this.state;
				Function0 pickedAction = this.onPicked;
				Function0 failedAction = this.onFailed;
				AppUtils appUtils = this.launcher;
				String videoPath = viewModel.videoPath();
				if (videoPath != null) {
					viewModel.setCurrentWallpaper(videoPath, MediaType.VIDEO);
					pickedAction.invoke();
					failedAction.invoke();
				} else {
					appUtils.onEvent(new String[]{"video/*"});
				}
				return Unit.INSTANCE;
			}
		}
	}
}
