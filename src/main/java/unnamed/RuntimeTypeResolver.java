/*
 * Reflection factory that turns the lightweight references Kotlin code holds for functions,
 * properties, classes and packages into kotlin-reflect implementation objects. Each reference
 * method passes the owner found by resolveClassifier, the name, the JVM signature and any bound
 * receiver to the matching implementation class. Kotlin classes come from getOrCreateKotlinClass
 * in CachesKt, while each package request builds a new KPackageImpl. A lambda is rendered from its
 * reflected descriptor when one can be obtained, and otherwise with the base factory's text.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.jvm.ReflectLambdaKt;
import kotlin.reflect.jvm.internal.CachesKt;
import kotlin.reflect.jvm.internal.EmptyContainerForLocal;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KFunctionImpl;
import kotlin.reflect.jvm.internal.KMutableProperty0Impl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.KProperty0Impl;
import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer;
import kotlin.reflect.jvm.internal.UtilKt;

public class RuntimeTypeResolver extends ReflectionFactory {
    /**
     * Returns the owner of the reference if it is a <code>KDeclarationContainerImpl</code>,
     * otherwise the container used for local declarations.
     */
    public static KDeclarationContainerImpl resolveClassifier(CallableReference reference) {
        KDeclarationContainer container = reference.getOwner();
        return (container instanceof KDeclarationContainerImpl) ? (KDeclarationContainerImpl) container : EmptyContainerForLocal.INSTANCE;
    }

    @Override
    public KFunction function(FunctionReference reference) {
        // Owner, name and signature together identify the function, and the bound receiver is kept
        // so that a bound reference stays tied to its object.
        return new KFunctionImpl(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public KClass getOrCreateKotlinClass(Class jClass) {
        return CachesKt.getOrCreateKotlinClass(jClass);
    }

    @Override
    public KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String name) {
        // Each call builds a new package object from jClass.
        return new KPackageImpl(jClass);
    }

    @Override
    public KProperty0 property0(PropertyReference0 reference) {
        return new KProperty0Impl<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public KMutableProperty0 mutableProperty0(MutablePropertyReference0 reference) {
        return new KMutableProperty0Impl<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public KProperty1 property1(PropertyReference1 reference) {
        return new KProperty1Impl<>(resolveClassifier(reference), reference.getName(), reference.getSignature(), reference.getBoundReceiver());
    }

    @Override
    public String renderLambdaToString(FunctionBase lambda) {
        // reflect reads the lambda's own metadata, and asKFunctionImpl narrows the result to the
        // implementation type. If either step yields null, the base rendering is used.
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
        // Casting to FunctionBase picks the other overload, so this call does not recurse into
        // itself; Lambda implements FunctionBase.
        return renderLambdaToString((FunctionBase) lambda);
    }

}
