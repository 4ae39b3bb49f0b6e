/*
 * Room table storing at most one custom icon path per package name.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_icons")
data class CustomIconEntity(
    @PrimaryKey
    val packageName: String,
    val customIconPath: String,
)
