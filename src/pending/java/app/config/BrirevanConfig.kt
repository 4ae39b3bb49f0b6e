/*
 * Plugin-serialized settings bundle of a version, an export time string and five section configs;
 * nothing has a default, so decoding requires every field.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BrirevanConfig(@kotlin.jvm.JvmField var version: Int, @kotlin.jvm.JvmField var exportedAt: String, @kotlin.jvm.JvmField var ui: UiConfig, @kotlin.jvm.JvmField var app: AppConfig, @kotlin.jvm.JvmField var page: PageConfig, @kotlin.jvm.JvmField var feature: FeatureConfig, @kotlin.jvm.JvmField var system: SystemConfig) {
    companion object
}
