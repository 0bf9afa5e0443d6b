package unnamed;

public class RuntimeTypeResolver extends ReflectionFactory {
    /**
     * Returns the owner of the reference if it is a <code>KDeclarationContainerImpl</code>,
     * otherwise the container used for local declarations.
     */
    public static KDeclarationContainerImpl resolveClassifier(CallableReference reference) {
        KDeclarationContainer container = reference.getOwner();
        // Owners that are not KDeclarationContainerImpl fall back to the shared local container
        // instead of being rejected.
        return (container instanceof KDeclarationContainerImpl) ? (KDeclarationContainerImpl) container : EmptyContainerForLocal.INSTANCE;
    }

    @Override
    public KFunction function(FunctionReference reference) {
        // Every reference type passes the same four values: container, name, signature and bound
        // receiver. d, e and f below follow this pattern.
        return new KFunctionImpl(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public KClass getOrCreateKotlinClass(Class jClass) {
        return KClassCacheKt.getOrCreateKotlinClass(jClass);
    }

    @Override
    public KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String name) {
        // A new KPackageImpl is created on each call; nothing is cached here, unlike the class
        // lookup above.
        return new KPackageImpl(jClass, name);
    }

    @Override
    public ei0 d(zg0 reference) {
        return new bj0<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public gi0 e(dh0 reference) {
        return new fj0<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public hi0 f(fh0 reference) {
        return new gj0<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public String renderLambdaToString(FunctionBase lambda) {
        // If reflect returns null, or asKFunctionImpl cannot convert the result, rendering falls
        // back to the superclass.
        KFunction function = ReflectLambdaKt.reflect(lambda);
        if (function != null) {
            KFunctionImpl impl = UtilKt.asKFunctionImpl(function);
            if (impl != null) {
                return ReflectionObjectRenderer.INSTANCE.renderLambda(impl.getDescriptor());
            }
        }
        return super.renderLambdaToString(lambda);
    }

    @Override
    public String renderLambdaToString(Lambda lambda) {
        // Routes the Lambda overload into the FunctionBase overload, so both render the same way.
        return renderLambdaToString((FunctionBase) lambda);
    }

}
