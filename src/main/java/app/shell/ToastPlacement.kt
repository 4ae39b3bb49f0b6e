package app.shell

/** Corner of the screen a toast is shown in; JarnCornerToast defaults to [TopEnd]. */
enum class ToastPlacement {
    TopEnd,
}
