/*
 * Supplies converters for several kinds of types, with kind choosing which of the three factory
 * methods act and how. Kind 0 acts only in c and picks a D2.i variant from the type and its
 * annotations. Kind 1 returns fixed n6.a_2 converters from a and b. Kind 2 wraps another converter
 * for Optional types in b. Kind 3 maps String and the primitive types with their wrappers in a and
 * b. Unhandled types get null, and every other pairing of kind and method uses the superclass.
 */
package kakao.network;

import K3.g_2;

import U5.D_2;
import U5.y_2;

import i4.l_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Optional;

import n6.Q_2;
import n6.X_2;
import n6.j;
import n6.k_2;

import q6.w_2;

import u4.i;

public final class CustomConverterFactory extends j {
    /**
     * Values other than 0 to 3 send all three methods to the superclass.
     */
    public final int kind;

    public CustomConverterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public k_2 a(Type type) {
        switch (kind) {
            case 1:
                // Answers only when the class from X_2.h(type) is y_2 or a subtype of it.
                return y_2.class.isAssignableFrom(X_2.h(type)) ? n6.a_2.t : null;
            case 3:
                // The checks compare by identity, so only String and the eight primitive types
                // with their wrappers match; a parameterized or any other type gets null.
                return type != String.class && type != Boolean.TYPE && type != Boolean.class && type != Byte.TYPE && type != Byte.class && type != Character.TYPE && type != Character.class && type != Double.TYPE && type != Double.class && type != Float.TYPE && type != Float.class && type != Integer.TYPE && type != Integer.class && type != Long.TYPE && type != Long.class && type != Short.TYPE && type != Short.class ? null : p6.a_2.r;
            default:
                return super.a(type);
        }
    }

    @Override
    public k_2 b(Type type, Annotation[] annotations, Q_2 retrofit) {
        switch (kind) {
            case 1:
                if (type == D_2.class) {
                    // For exactly D_2, the result of X_2.l over the annotations with w_2 picks u
                    // or s. Void gets x, and any other type gets w when X_2.m(type) holds, else
                    // null.
                    return X_2.l(annotations, w_2.class) ? n6.a_2.u : n6.a_2.s;
                } else if (type == Void.class) {
                    return n6.a_2.x;
                } else {
                    return X_2.m(type) ? n6.a_2.w : null;
                }
            case 2: {
                W.a_2 optionalConverter;
                // Only for Optional: retrofit.d supplies the converter for its first type
                // argument, using the same annotations, and that converter is wrapped in a W.a_2
                // built with 20.
                if (X_2.h(type) != Optional.class) {
                    optionalConverter = null;
                } else {
                    k_2 delegate = retrofit.d(X_2.g(0, (ParameterizedType) type), annotations);
                    optionalConverter = new W.a_2(20, delegate);
                }
                return optionalConverter;
            }
            case 3:
                // Each type maps to its own p6.b_2 constant, boxed and primitive alike; int and
                // Integer both give p6.b_2.x.
                if (type == String.class) {
                    return p6.b_2.A;
                } else if (type == Boolean.class || type == Boolean.TYPE) {
                    return p6.b_2.s;
                } else if (type == Byte.class || type == Byte.TYPE) {
                    return p6.b_2.t;
                } else if (type == Character.class || type == Character.TYPE) {
                    return p6.b_2.u;
                } else if (type == Double.class || type == Double.TYPE) {
                    return p6.b_2.v;
                } else if (type == Float.class || type == Float.TYPE) {
                    return p6.b_2.w;
                } else if (type == Integer.class || type == Integer.TYPE) {
                    return p6.b_2.x;
                } else if (type == Long.class || type == Long.TYPE) {
                    return p6.b_2.y;
                } else if (type == Short.class || type == Short.TYPE) {
                    return p6.b_2.z;
                } else {
                    return null;
                }
            default:
                return super.b(type, annotations, retrofit);
        }
    }

    @Override
    public k_2 c(Type type, Annotation[] annotations, Q_2 retrofit) {
        switch (kind) {
            case 0: {
                i.f(type, "type");
                i.f(retrofit, "retrofit");
                D2.i converter;
                // String is declined with null before any other check.
                if (type.equals(String.class)) {
                    converter = null;
                } else if (type instanceof Class && ((Class) type).isEnum()) {
                    converter = new D2.i(12);
                } else {
                    // A Date gets D2.i(13) only when l_2.j0 over its K3.b_2 annotations is
                    // non-null; a Date without such an annotation falls through to D2.i(15).
                    if (type.equals(Date.class)) {
                        ArrayList<Annotation> dateAnnotations = new ArrayList<>();
                        for (Annotation annotation : annotations) {
                            if (annotation instanceof K3.b_2) {
                                dateAnnotations.add(annotation);
                            }
                        }
                        if ((K3.b_2) l_2.j0(dateAnnotations) != null) {
                            return new D2.i(13);
                        }
                    }
                    // The same rule with g_2 annotations gives D2.i(14) for a parameterized Map.
                    if (type instanceof ParameterizedType && i.a(((ParameterizedType) type).getRawType(), Map.class)) {
                        ArrayList<Annotation> mapAnnotations = new ArrayList<>();
                        for (Annotation annotation : annotations) {
                            if (annotation instanceof g_2) {
                                mapAnnotations.add(annotation);
                            }
                        }
                        if ((g_2) l_2.j0(mapAnnotations) != null) {
                            return new D2.i(14);
                        }
                    }
                    // Everything else gets D2.i(15), including a Date or Map without the marker
                    // annotation.
                    converter = new D2.i(15);
                }
                return converter;
            }
            default:
                return super.c(type, annotations, retrofit);
        }
    }
}
