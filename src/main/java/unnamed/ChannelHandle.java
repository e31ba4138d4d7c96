package unnamed;

/**
 * A Kotlin class reference as the helpers see it: a declaration container with annotations
 * (kotlin.reflect.KClass's own supertypes).
 */
public interface ChannelHandle extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement {
}
