/*
 * Holds one command parameter value in typed slots: boolean, binary, double, int, long, string,
 * and ul kept as a string. Nothing here enforces that exactly one slot is set. Every slot starts
 * null, and build takes whatever the block assigned.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CommandParameterValue private constructor(builder: Builder) {
    public val b: Boolean? = builder.b
    public val bin: ByteArray? = builder.bin
    public val d: Double? = builder.d
    public val i: Int? = builder.i
    public val l: Long? = builder.l
    public val s: String? = builder.s
    public val ul: String? = builder.ul

    public companion object {
        /**
         * Lets callers write CommandParameterValue { s = "x" }: a fresh Builder runs the block,
         * then build reads each slot into a read-only property.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): CommandParameterValue = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CommandParameterValue(")
        append("b=$b,")
        // bin prints as the array's identity string, not its bytes, because ByteArray does not
        // override toString.
        append("bin=$bin,")
        append("d=$d,")
        append("i=$i,")
        append("l=$l,")
        append("s=$s,")
        append("ul=$ul)")
    }

    @SdkDsl
    public class Builder {
        public var b: Boolean? = null
        public var bin: ByteArray? = null
        public var d: Double? = null
        public var i: Int? = null
        public var l: Long? = null
        public var s: String? = null
        public var ul: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CommandParameterValue = CommandParameterValue(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
