/*
 * Holds an HTTP error body whose three fields are optional and default to null; errors holds any
 * JSON value.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HttpErrorsHTTPError(
    @Json(name = "error")
    public val error: String? = null,
    @Json(name = "errors")
    public val errors: Any? = null,
    @Json(name = "status")
    public val status: String? = null,
)
