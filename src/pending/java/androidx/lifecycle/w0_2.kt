/*
 * Holds five untyped slots, b to f, whose meaning depends on the constructor that filled them, and
 * each method casts the slots to the types its constructor stored. The no-argument constructor
 * makes five sets: a, c and e add ActionClosure entries, b adds EsdeColorCandidate entries, and f
 * reads back the keys for one view. The map constructor sets up a value store that g writes to and
 * mirrors into state flows. The five-map constructor feeds d, which registers serializers with a
 * SerializersModuleCollector. The four-argument constructor backs getValue, which builds its value
 * once and caches it in f.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import c.e_2
import theme.ActionClosure
import theme.ArtSource
import app.layout.ElementKey
import app.layout.EsdeColorCandidate
import theme.IconPackBrowseUpdater
import app.layout.ThemeElement
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.ContextualProvider
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import androidx.lifecycle.viewmodel.CreationExtras

class w0_2 : Lazy<Any?> {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    /**
     * Set layout: b and d hold ActionClosure entries, c holds those added by a, and f holds color
     * candidates.
     */
    constructor() {
        b = LinkedHashSet<Any?>()
        c = LinkedHashSet<Any?>()
        d = LinkedHashSet<Any?>()
        e = LinkedHashSet<Any?>()
        f = LinkedHashSet<Any?>()
    }

    /**
     * Serializer layout read by d: b maps classes to ContextualProvider, c maps a base class to a
     * map of subclass to serializer, and d and f map base classes to default serializer and
     * deserializer lookups.
     */
    constructor(b: Map<*, *>, c: Map<*, *>, d: Map<*, *>, e: Map<*, *>, f: Map<*, *>, z: Boolean) {
        this.b = b
        this.c = c
        this.d = d
        this.e = e
        this.f = f
    }

    /**
     * Lazy layout: b is the requested class and c, d, e are suppliers, none invoked until the
     * first getValue; f stays null until then.
     */
    constructor(b: ClassReference?, c: Function0<Any?>?, d: Function0<Any?>?, e: Function0<Any?>?) {
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }

    /**
     * State layout: b is a copy, so later changes to the caller's map do not reach it; d and e
     * start empty and are searched by g for flows; f holds an e_2 whose b points back at this
     * object.
     */
    constructor(map: Map<*, *>) {
        b = LinkedHashMap(map)
        c = LinkedHashMap<Any?, Any?>()
        d = LinkedHashMap<Any?, Any?>()
        e = LinkedHashMap<Any?, Any?>()
        val x = e_2(1)
        x.b = this
        f = x
    }

    constructor(i: Int) {}

    /**
     * Adds to c, while e adds the same kind of closure to d.
     */
    fun a(view: IconPackBrowseUpdater, element: ElementKey?, source: ArtSource) {
        (c as LinkedHashSet<Any?>).add(ActionClosure(view, element, source))
    }

    // Collects the non-blank "color" and "...Color" attributes of the element.
    fun b(a: IconPackBrowseUpdater, p: ThemeElement) {
        for (entry in p.attributes.entries) {
            val key = entry.key as String
            val value = entry.value as String
            // The match is case-sensitive, so "backgroundColor" counts while "colorScheme" and
            // "bgcolor" do not.
            if (key == "color" || key.endsWith("Color")) {
                if (value.isNotBlank()) {
                    val candidates = f as LinkedHashSet<Any?>
                    val elementType = p.type
                    // Only trimmed text is stored, so " #fff " and "#fff" yield the same value.
                    val s = value.trim()
                    val candidate = EsdeColorCandidate()
                    candidate.view = a
                    // The candidate records the element's type, not the element itself.
                    candidate.element = elementType
                    candidate.property = key
                    candidate.value = s
                    candidates.add(candidate)
                }
            }
        }
    }

    /**
     * Moves a closure from b to d; the one removed from b is looked up with a null source, so
     * whether it matches depends on ActionClosure equality.
     */
    fun c(view: IconPackBrowseUpdater, element: ElementKey?, source: ArtSource?) {
        (b as LinkedHashSet<Any?>).remove(ActionClosure(view, element, null))
        (d as LinkedHashSet<Any?>).add(ActionClosure(view, element, source))
    }

    /**
     * Replays the registries in a fixed order: contextual entries, polymorphic subclasses, default
     * serializers, then default deserializers.
     */
    fun d(collector: SerializersModuleCollector) {
        for (entry in (b as Map<*, *>).entries) {
            val key = entry.key as KClass<*>
            val value = entry.value as ContextualProvider
            // Argless providers register one fixed serializer; WithTypeArguments providers
            // register a function that builds a serializer from type-argument serializers.
            if (value is ContextualProvider.Argless) {
                collector.contextual(key as KClass<Any>, value.serializer as KSerializer<Any>)
            } else if (value is ContextualProvider.WithTypeArguments) {
                collector.contextual(key, value.provider)
            } else {
                throw NoWhenBranchMatchedException()
                return
            }
        }
        for (entry2 in (c as Map<*, *>).entries) {
            val key2 = entry2.key as KClass<*>
            // Each inner entry is one subclass, so a base with three subclasses produces three
            // polymorphic calls.
            for (entry3 in (entry2.value as Map<*, *>).entries) {
                val latestParent = entry3.key as KClass<*>
                val serializer = entry3.value as KSerializer<*>
                collector.polymorphic(key2 as KClass<Any>, latestParent as KClass<Any>, serializer as KSerializer<Any>)
            }
        }
        for (entry4 in (d as Map<*, *>).entries) {
            val key3 = entry4.key as KClass<*>
            val value2 = entry4.value as Function1<Any?, Any?>
            collector.polymorphicDefaultSerializer(key3 as KClass<Any>, value2 as Function1<Any, SerializationStrategy<Any>?>)
        }
        for (entry5 in (f as Map<*, *>).entries) {
            val key4 = entry5.key as KClass<*>
            val value3 = entry5.value as Function1<Any?, Any?>
            collector.polymorphicDefaultDeserializer(key4 as KClass<Any>, value3 as Function1<String?, DeserializationStrategy<Any>?>)
        }
    }

    fun e(view: IconPackBrowseUpdater, element: ElementKey?, source: ArtSource?) {
        (d as LinkedHashSet<Any?>).add(ActionClosure(view, element, source))
    }

    // Element keys of the entries in d that belong to exactly this view.
    fun f(view: IconPackBrowseUpdater): ArrayList<ElementKey> {
        // Views are matched by identity (===), so an equal but distinct view object is not
        // matched; entries whose element is null are dropped in the second pass.
        val d = this.d as LinkedHashSet<ActionClosure>
        val list = ArrayList<ActionClosure>()
        for (o in d) {
            if (o.view === view) {
                list.add(o)
            }
        }
        val list2 = ArrayList<ElementKey>()
        for (closure in list) {
            val element = closure.element
            if (element != null) {
                list2.add(element)
            }
        }
        return list2
    }

    /**
     * Writes the value to b first, then pushes it into the flow under the same key in d and in e;
     * a key with no flow only updates b.
     */
    fun g(s: String, obj: Any?) {
        (b as LinkedHashMap<String, Any?>).put(s, obj)
        val flow = (d as LinkedHashMap<String, Any?>)[s] as MutableStateFlow<Any?>?
        if (flow != null) {
            (flow as MutableStateFlow<Any?>).value = obj
        }
        val flow2 = (e as LinkedHashMap<String, Any?>)[s] as MutableStateFlow<Any?>?
        if (flow2 != null) {
            (flow2 as MutableStateFlow<Any?>).value = obj
        }
    }

    // Creates the value on first access and keeps it in f.
    override fun getValue(): Any? {
        // A non-null f short-circuits, so later calls return the cached object without invoking
        // the suppliers again.
        var obj = f as v0_2?
        if (obj == null) {
            val store = (c as Function0<Any?>).invoke() as b1_2
            val factory = (d as Function0<Any?>).invoke() as y0_2
            val extras = (e as Function0<Any?>).invoke() as CreationExtras
            // Suppliers run in the order c, d, e; their results and the class in b go to a1_2,
            // whose a call gives the value cached in f.
            obj = a1_2(store, factory, extras).a(b as ClassReference)
            f = obj
        }
        return obj
    }
}
