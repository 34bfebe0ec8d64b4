/*
 * Abstract event type; SetItemsViewModel sends events of this type into a stream of their own.
 */
package app.setitems;

public abstract class ItemEvent extends SetItemsEvent {

}
