/*
 * The group's record, read by CBRegisto_Promotor; this program has no group page, so it is never
 * started.
 */
package fme;

class CBRegisto_Grupo extends CBRegisto {
}
