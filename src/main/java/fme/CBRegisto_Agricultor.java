/*
 * The farmer's record, read by CBRegisto_Promotor; this program has no farmer's page, so it is
 * never started.
 */
package fme;

class CBRegisto_Agricultor extends CBRegisto {
    Frame_IdPromotor PAG = null;
}
