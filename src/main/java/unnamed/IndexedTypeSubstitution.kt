/*
 * Maps type parameters to arguments by position: a lookup resolves the key to a TypeParameterRef,
 * reads its index and returns the argument at that index, or null when the key resolves to no
 * parameter or a different one.
 */
package unnamed

class IndexedTypeSubstitution(
    val parameters: Array<out TypeParameterRef>,
    val arguments: Array<out q61>,
    private val approximate: Boolean = false
) : TypeBase() {

    constructor(
        parameters: List<TypeParameterRef>,
        argumentsList: List<q61>
    ) : this(parameters.toTypedArray(), argumentsList.toTypedArray())

    override fun isApproximating(): Boolean = approximate

    override fun isEmpty(): Boolean = arguments.isEmpty()

    override fun get(key: y51): q61? {
        val parameter = key.R0().b() as? TypeParameterRef ?: return null
        val index = parameter.index()

        // The index alone is not enough, because the slot must hold a parameter with the same type
        // constructor, so a foreign parameter at the same index yields null.
        if (index >= parameters.size || parameters[index].typeConstructor() != parameter.typeConstructor()) return null
        return arguments[index]
    }
}
