/*
 * Describes how Passage UI elements look: colors, widths, border radii, border widths and font
 * families for the container, input box, header and body text, and the primary and secondary
 * buttons. Moshi reads and writes it using the snake_case JSON keys given in each annotation.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class. A key absent from the JSON keeps the
 * Kotlin default. An explicit JSON null sets that property to null, because every property is
 * nullable. For example, the object {"passage_container_max_width": 400} decodes to a max width of
 * 400, a primary button background of "#121212", a border radius of 5, and a null container
 * background color.
 */
@JsonClass(generateAdapter = true)
data class ElementCustomization(
    @Json(name = "passage_container_background_color") val passageContainerBackgroundColor: String? = null,
    @Json(name = "passage_container_max_width") val passageContainerMaxWidth: Int? = 300,
    @Json(name = "passage_input_box_background_color") val passageInputBoxBackgroundColor: String? = null,
    @Json(name = "passage_input_box_border_radius") val passageInputBoxBorderRadius: Int? = 5,
    @Json(name = "passage_header_font_family") val passageHeaderFontFamily: FontFamily? = FontFamily.helvetica,
    @Json(name = "passage_body_font_family") val passageBodyFontFamily: FontFamily? = FontFamily.helvetica,
    @Json(name = "passage_header_text_color") val passageHeaderTextColor: String? = null,
    @Json(name = "passage_body_text_color") val passageBodyTextColor: String? = null,
    @Json(name = "passage_primary_button_background_color") val passagePrimaryButtonBackgroundColor: String? = "#121212",
    @Json(name = "passage_primary_button_text_color") val passagePrimaryButtonTextColor: String? = "#f3f3f3",
    @Json(name = "passage_primary_button_hover_color") val passagePrimaryButtonHoverColor: String? = "#4d4d4d",
    @Json(name = "passage_primary_button_border_radius") val passagePrimaryButtonBorderRadius: Int? = 5,
    @Json(name = "passage_primary_button_border_color") val passagePrimaryButtonBorderColor: String? = "#121212",
    @Json(name = "passage_primary_button_border_width") val passagePrimaryButtonBorderWidth: Int? = 0,
    @Json(name = "passage_secondary_button_background_color") val passageSecondaryButtonBackgroundColor: String? = "#ffffff",
    @Json(name = "passage_secondary_button_text_color") val passageSecondaryButtonTextColor: String? = "#222222",
    @Json(name = "passage_secondary_button_hover_color") val passageSecondaryButtonHoverColor: String? = "#d7d7d7",
    @Json(name = "passage_secondary_button_border_radius") val passageSecondaryButtonBorderRadius: Int? = 5,
    @Json(name = "passage_secondary_button_border_color") val passageSecondaryButtonBorderColor: String? = "#d7d7d7",
    @Json(name = "passage_secondary_button_border_width") val passageSecondaryButtonBorderWidth: Int? = 1
)
