package app.settings2

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import brian.home.R

/**
 * How well an imported ES-DE theme fits: Good from 85% of its elements carried over, Partial from
 * 60%, Poor below. Each level has its label, icon, the icon's spoken description and the
 * "matched X of Y" line shown under the badge.
 */
enum class BannerKind(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    @StringRes val iconDescription: Int,
    @PluralsRes val desc: Int,
) {
    Good(R.string.calvivio_esde_fit_good, R.drawable.ic_jarn_check, R.string.calvivio_esde_fit_good_description, R.plurals.calvivio_esde_fit_matched),
    Partial(R.string.calvivio_esde_fit_partial, R.drawable.ic_jarn_warning, R.string.calvivio_esde_fit_partial_description, R.plurals.calvivio_esde_fit_matched),
    Poor(R.string.calvivio_esde_fit_poor, R.drawable.ic_jarn_warning, R.string.calvivio_esde_fit_poor_description, R.plurals.calvivio_esde_fit_matched),
}
