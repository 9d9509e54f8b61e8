package com.qualevex.mlink.yellim.handler;

import org.eclipse.core.commands.AbstractHandler;

/**
 * 메뉴 트리의 한 화면(노드)을 여는 명령 핸들러의 바탕. 명령 id 는 화면의 ID 이고,
 * execute 에서 그 화면을 MainView 의 탭으로 연다.
 */
public abstract class NodeHandler extends AbstractHandler {
}
