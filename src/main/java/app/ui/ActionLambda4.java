package app.ui;

import app.providers.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 2 refresh, kinds 3 and 4 return the current wallpaper's value, and kinds 5, 6 and above
 * clear the saved video, image or GIF. The kind-only constructor leaves viewModel null, so it
 * must be set before invoke.
 */
public final class ActionLambda4 implements Function0 {
    public final int kind;
    public AppViewModel viewModel;

    public ActionLambda4(AppViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public ActionLambda4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 1:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 2:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 3:
                return viewModel.currentWallpaper().value;
            case 4:
                return viewModel.currentWallpaper().value;
            case 5:
                viewModel.setVideoWallpaper(null);
                return Unit.INSTANCE;
            case 6:
                viewModel.setImageWallpaper(null);
                return Unit.INSTANCE;
            default:
                viewModel.setGifWallpaper(null);
                return Unit.INSTANCE;
        }
    }
}
