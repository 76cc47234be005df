// Stand-in for the runtime that this code was written against: the context of one operation call,
// which the serializers and deserializers here take but do not read.
package aws.smithy.kotlin.runtime.operation

/**
 * Empty here, unlike the runtime's, which holds the call's attributes.
 */
public class ExecutionContext
