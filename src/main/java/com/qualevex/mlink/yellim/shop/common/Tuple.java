package com.qualevex.mlink.yellim.shop.common;

import java.util.Objects;

/**
 * 값 세 개 묶음. 값으로 비교하므로 distinct() 로 중복을 걸러낼 수 있다.
 */
public final class Tuple<A, B, C> {
	private final A a;
	private final B b;
	private final C c;

	private Tuple(A a, B b, C c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public static <A, B, C> Tuple<A, B, C> of(A a, B b, C c) {
		return new Tuple<>(a, b, c);
	}

	public A getA() {
		return a;
	}

	public B getB() {
		return b;
	}

	public C getC() {
		return c;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof also rejects null. Generic types are not checked at run time, so only the
		// three values decide equality.
		if (!(o instanceof Tuple)) {
			return false;
		}
		Tuple<?, ?, ?> t = (Tuple<?, ?, ?>) o;
		return Objects.equals(a, t.a) && Objects.equals(b, t.b) && Objects.equals(c, t.c);
	}

	@Override
	public int hashCode() {
		// Consistent with equals; null values are allowed.
		return Objects.hash(a, b, c);
	}
}
