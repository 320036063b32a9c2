/*
 * Holds the status, error and code fields of a server error body, each of them nullable.
 */
package id.passage.passageflex.exceptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class PassageFlexClientError(
    public val status: String?,
    public val error: String?,
    public val code: String?
)
