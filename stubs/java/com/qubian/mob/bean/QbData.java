// Stand-in for Qubian ads: the data of a loaded ad (nothing of it is read).
package com.qubian.mob.bean;

public class QbData {
}
