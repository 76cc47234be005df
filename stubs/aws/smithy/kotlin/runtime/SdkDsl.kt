// Stand-in for the runtime that this code was written against: the DSL marker of the builders.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl
